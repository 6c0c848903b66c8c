package jus.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.Serializable;

/**
 * A Counter do counting proccess according the millisecond.
 */
public class Counter implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final String PROP_COUNTER_PROPERTY = "Counter";

    /**
     * monitoring property support.
     */
    private java.beans.PropertyChangeSupport propertySupport;

    // Volatile, so a stop or a reset from another thread is seen by the counting thread. The
    // thread is not serialized: a copy counts again only once started.
    private volatile int counter;
    private transient volatile Thread thread;
    private volatile boolean running = true;

    /**
     * the counting activity is serialized with the Counter.
     */
    private interface SerializableRunnable extends Runnable, Serializable {
    }

    private Runnable counting = new SerializableRunnable() {

        public void run() {
            // A thread that stop or a later start has replaced ends after its current sleep.
            while (running && thread == Thread.currentThread()) {
                try {
                    // This sleeps one nanosecond short of unity milliseconds. unity must be at
                    // least 1: with 0 the millisecond argument is -1, sleep throws, and the thread
                    // ends.
                    Thread.sleep(unity - 1, 999999);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // This recheck skips the tick when stop ran during the sleep.
                if (running && thread == Thread.currentThread()) {
                    int value;
                    // Same lock as the reset in start, so a reset is not lost in the increment.
                    synchronized (Counter.this) {
                        value = ++counter;
                    }
                    // The old value is value - 1. Listeners run on the counting thread, and the
                    // event source is this Runnable, not the Counter.
                    propertySupport.firePropertyChange(new PropertyChangeEvent(this, PROP_COUNTER_PROPERTY, value - 1,
                            value));
                }
            }
        }
    };

    /**
     * vetoable property support.
     */
    private java.beans.VetoableChangeSupport vetoableSupport;

    /**
     * @return the unity
     */
    public int getUnity() {
        return unity;
    }

    /**
     * @param unity
     *        the unity to set
     */
    public void setUnity(int unity) throws PropertyVetoException {
        int oldUnity = this.unity;
        // The veto is fired before assignment, so a veto leaves unity unchanged. The running
        // thread reads unity again on each sleep.
        vetoableSupport.fireVetoableChange("unity", Integer.valueOf(oldUnity), Integer.valueOf(unity));
        this.unity = unity;
    }

    /**
     * milli second of unity (1 second by default).
     */
    private int unity = 1000;

    public Counter() {
        super();
        this.vetoableSupport = new java.beans.VetoableChangeSupport(this);
        this.propertySupport = new java.beans.PropertyChangeSupport(this);
    }

    public Counter(int unity) {
        this();
        // Assigned directly, so no veto event is fired for the constructor value.
        this.unity = unity;
    }

    /**
     * start the counting thread, or reset the counter to zero if it is already
     * running.
     */
    public void start() {
        // A second start resets the count instead of spawning another thread.
        if (thread == null) {
            running = true;
            thread = new Thread(counting);
            thread.start();
        } else {
            try {
                // The reset is asked as a change of the counter to 0.
                vetoableSupport.fireVetoableChange(new PropertyChangeEvent(this, PROP_COUNTER_PROPERTY, counter, 0));
                synchronized (this) {
                    // The thread keeps running, so the next tick reports 0 to 1.
                    counter = 0;
                }
            }
            // reset accepted, restart counting
            catch (PropertyVetoException e) {
            }
        }
    }

    /**
     * start the counter at the value <code>v</code>.
     * 
     * @param v
     *        the start value
     */
    public void start(int v) {
        // If a thread already exists, start resets to zero, so v survives only on a first start.
        setCounter(v);
        start();
    }

    /**
     * stop the counter;
     */
    public void stop() {
        if (thread != null) {
            try {
                // The stop is asked as a change of the counter to null: it counts no more.
                vetoableSupport.fireVetoableChange(new PropertyChangeEvent(this, PROP_COUNTER_PROPERTY, counter, null));
                synchronized (this) {
                    // The loop exits after its current sleep. Clearing thread lets a later start
                    // create a new one.
                    running = false;
                    thread = null;
                }
            }
            // stop is accepted
            catch (PropertyVetoException e) {
                // the counter run yet
            }
        }
    }

    /**
     * Lets subclasses send events to the same listener list.
     */
    protected void firePropertyChange(PropertyChangeEvent t) {
        propertySupport.firePropertyChange(t);
    }

    /**
     * get the counter value
     * 
     * @return the counter value.
     */
    public int getCounter() {
        return counter;
    }

    /**
     * hold the value for latter command.
     * 
     * @param v
     */
    public void setCounter(int v) {
        // No event is fired for this change.
        counter = v;
    }

    /**
     * add a EventAfter listener.
     * 
     * @param listener
     *        the EventAfter listener.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertySupport.addPropertyChangeListener(listener);
    }

    /**
     * remove a EventAfter listener.
     * 
     * @param listener
     *        the EventAfter listener.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertySupport.removePropertyChangeListener(listener);
    }

    /**
     * remove a EventBefore listener.
     * 
     * @param listener
     *        the EventBefore listener.
     */
    public void removeVetoableChangeListener(VetoableChangeListener listener) {
        vetoableSupport.removeVetoableChangeListener(listener);
    }

    /**
     * add a EventBefore listener.
     * 
     * @param listener
     *        the EventBefore listener.
     */
    public void addVetoableChangeListener(VetoableChangeListener listener) {
        vetoableSupport.addVetoableChangeListener(listener);
    }
}
