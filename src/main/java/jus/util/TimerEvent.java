package jus.util;

import java.util.EventObject;

/**
 * Évènement fire à chaque expiration d'un timer
 * 
 * @see EventObject
 */
public class TimerEvent extends EventObject {
	/** version sérialisation */
    private static final long serialVersionUID = 7859002206860854819L;
    /** valeur du compteur au moment du lancement du comptage */ 
    public int initialCounter;
    /** durée effective du comptage */
    public long delay ;

    /**
     * Constructeur d'un évènement
     * 
     * @param source la source de l'évènement
     * @param initialCounter la valeur de départ du compteur
     * @param delay la durée de comptage
     */
    public TimerEvent(Object source, int initialCounter, long delay) {
        // initialCounter is the armed value, and delay is the measured time in milliseconds from
        // the start of counting to expiry, about 3000 for arm(3) with unity 1000.
        super(source);
        this.initialCounter = initialCounter ;
        this.delay = delay ;
    }
}
