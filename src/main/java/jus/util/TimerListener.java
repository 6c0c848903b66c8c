package jus.util;

import java.util.EventListener;

/**
 * Un listener pour un timer implémente cette interface.
 *
 * @see TimerEvent
 */
public interface TimerListener extends EventListener {
	
    /**
     * Cette méthode est appelée lorsque le compteur du timer est à 0. 
     * 
     * @param t timer event associé.
     */
    public void hasExpired(TimerEvent t);
}
