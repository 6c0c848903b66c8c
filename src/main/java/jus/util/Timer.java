package jus.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Un timer : il décompte
 * 
 * @see TimerListener
 * @see Runnable
 * @see Serializable
 *
 */
public class Timer implements Serializable {
	/** version sérialisation */ 
	private static final long 	serialVersionUID = 2009770948149181075L;
	/**
	 * The same name is used for both the counter change events and the veto events.
	 */
	private static final String PROP_COUNTER_PROPERTY = "Counter";
	/** Valeur initiale du compteur */
	private int startCounter ;
	/** Valeur courante du compteur */
	private volatile int counter ;
	/** Thread de gestion du temps propre au timer, null hors décompte ; non sérialisé */
	private transient volatile Thread thread ;
	/** Une activité sérialisable, pour que le timer le soit aussi */
	private interface SerializableRunnable extends Runnable, Serializable {}
	/** Représente l'activité propre au comptage */
	private Runnable counting =  new SerializableRunnable(){

		// The first event announces the starting value: old is counter+1, new is counter.
		public void run(){
			propertySupport.firePropertyChange(new PropertyChangeEvent(Timer.this, PROP_COUNTER_PROPERTY, new Integer(counter + 1), new Integer(counter))) ;
			long timeStart = System.currentTimeMillis() ;
			// Counts down by one per unity milliseconds. For example, arm(3) with unity 1000 fires
			// changes to 2, 1 and 0 over about 3 seconds, then expires with a delay of about 3000.
			while (counter > 0){
				// Here "this" is the Runnable, so this lock is separate from the Timer lock taken
				// in arm and getCounter.
				synchronized (this){
					try {
						wait(unity) ;			
					} catch (InterruptedException e) {
						// An interrupt forces counter to 1, so the decrement below ends the
						// countdown at 0.
						counter = 1 ;
					}
				}
				// Same lock as arm, so a value armed meanwhile is not lost.
				synchronized (Timer.this){
					counter-- ;
				}
				propertySupport.firePropertyChange(new PropertyChangeEvent(Timer.this, PROP_COUNTER_PROPERTY, new Integer(counter + 1), new Integer(counter))) ;
			}
			// Cleared before the expiry, so a later arm, even from a listener, starts a new count.
			thread = null ;
			// The event source is the Runnable, not the Timer. Listeners run on the counting
			// thread.
			fireTimer(new TimerEvent(this, startCounter, System.currentTimeMillis() - timeStart));
		}
	} ;

	/** outil pour gérer les évènements de changement de propriété */
	private PropertyChangeSupport propertySupport ;
	/** outil pour gérer les évènements vétoables */
	private VetoableChangeSupport vetoableSupport ;

	/**
	 * La liste des objets implémentant l'interface TimerListener
	 * pour lesquels ont fire un évènement.
	 */
	private List<TimerListener> timerListeners = new CopyOnWriteArrayList<TimerListener>() ;
	
	/**
	 * Durée en milliseconde d'une unité de temps.
	 */
	private int unity = 1000 ;
	
	/**
	 * Le constructeur d'un timer crée les outils pour
	 * gérer les évènements de changement de propriété 
	 * et les évènement vétoables.
	 */
	public Timer() {
		vetoableSupport = new VetoableChangeSupport(this);
		propertySupport = new PropertyChangeSupport(this) ;
	}
	
	
	/**
	 * Armer le compteur du timer.
	 * 
	 * @param value la valeur de départ du compteur en unité de temps
	 * @exception RuntimeException si la valeur est négative
	 */
	public void arm(int value) {
		// Zero is accepted: the count announces 0 and expires at once.
		if (value < 0) 
			throw new RuntimeException("Valeur négative invalide") ;
		// A call with no count running starts a thread. During a count, later calls only reset
		// counter.
		if (thread == null) {
			synchronized(this) {
				counter = value ;
				startCounter = counter ;
			}
			
			(thread = new Thread(counting)).start() ;
		}
		else {
			try {
				// A veto silently leaves both counter and startCounter unchanged.
				vetoableSupport.fireVetoableChange(new PropertyChangeEvent(this, PROP_COUNTER_PROPERTY, new Integer(counter), new Integer(value))) ;
				synchronized(this) {
					counter = value ;
					startCounter = counter ;
				}
				
			} catch (PropertyVetoException exc) {
				
			}	
		}
	}

	/**
	 * Fire a timer event on all TimerListener.
	 * 
	 * @param t the timer event to be fired
	 */
	private void fireTimer(TimerEvent t){
		for (TimerListener l : timerListeners)
			l.hasExpired(t) ;
	}

	/**
	 * Obtenir la valeur courante du compteur.
	 * 
	 * @return la valeur
	 */
	public synchronized int getCounter()  {
		return counter;
	}

	/**
	 * Ajouter un TimerListener.
	 * 
	 * @param listener le TimerListener à ajouter
	 */
	public void addTimerListener(TimerListener listener){
		timerListeners.add(listener) ;
	}

	/**
	 * Retirer un TimerListener.
	 * 
	 * @param listener le TimerListener à enlever
	 */
	public void removeTimerListener(TimerListener listener){
		timerListeners.remove(listener) ;
	}
	
	/**
	 * Ajouter un VetoableChangeListener.
	 * 
	 * @param listener le VetoableChangeListener à ajouter
	 */
	public void addVetoableChangeListener(VetoableChangeListener listener) {
		vetoableSupport.addVetoableChangeListener(listener) ;
	}
	
	/**
	 * Retirer un VetoableChangeListener.
	 * 
	 * @param listener le VetoableChangeListener à retirer
	 */
	public void removeVetoableChangeListener(VetoableChangeListener listener) {
		vetoableSupport.removeVetoableChangeListener(listener) ;
	}
	
	/**
	 * Ajouter un PropertyChangeListener.
	 * 
	 * @param listener le PropertyChangeListener à ajouter
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertySupport.addPropertyChangeListener(listener) ;
	}
	
	/**
	 * Retirer un PropertyChangeListener.
	 * 
	 * @param listener le PropertyChangeListener à retirer
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertySupport.removePropertyChangeListener(listener) ;
	}
	
	/**
	 * Obtenir la valeur de l'unité de temps.
	 * 
	 * @return la valeur en milliseconde d'une unité de temps
	 */
	public int getUnity() {
		return unity;
	}
	
	/**
	 * Modifier la valeur de l'unité de temps.
	 * 
	 * @param unity la valeur en milliseconde d'une unité de temps
	 * @exception PropertyVetoException en cas de rejet par un des VetoableChangeListener
	 */
	public void setUnity(int unity) throws PropertyVetoException {
		int oldUnity = this.unity ;
		// Listeners are consulted before assignment, so a veto throws and leaves unity as it was.
		// The new value applies from the next wait.
		vetoableSupport.fireVetoableChange("unity", new Integer(oldUnity), new Integer(unity));
		this.unity = unity;
	}
}
