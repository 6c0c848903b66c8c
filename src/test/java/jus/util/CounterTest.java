/*
 * Drives Counter, which fires a property change on each tick, through start, stop, restart, veto
 * and serialization. Listeners push into blocking queues, so each test waits up to a minute for a
 * tick instead of relying on one fixed sleep. Short sleeps after stop let any tick already under
 * way arrive before the queue is cleared and checked for silence.
 */
package jus.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class CounterTest {

	@Test
	void countsOnFromTheStartValueUntilStopped() throws Exception {
		// start(100) sets the starting value, so the first three events must carry 100 to 101, 101
		// to 102 and 102 to 103.
		Counter counter = new Counter(10) ;
		BlockingQueue<PropertyChangeEvent> ticks = new LinkedBlockingQueue<>() ;
		counter.addPropertyChangeListener(ticks::add) ;
		counter.start(100) ;
		for (int v = 101; v <= 103; v++) {
			PropertyChangeEvent e = ticks.poll(60, TimeUnit.SECONDS) ;
			assertEquals(v - 1, e.getOldValue()) ;
			assertEquals(v, e.getNewValue()) ;
		}
		counter.stop() ;
		// A tick already in flight lands during the first 100 ms; after clearing, the queue must
		// stay empty for 200 ms.
		Thread.sleep(100) ;
		ticks.clear() ;
		Thread.sleep(200) ;
		assertTrue(ticks.isEmpty()) ;
	}

	@Test
	void restartAfterStopCountsOnOneThread() throws Exception {
		Counter counter = new Counter(100) ;
		BlockingQueue<Thread> ticks = new LinkedBlockingQueue<>() ;
		// The listener records which thread fires each tick, so two live counting threads would
		// show up as two entries in the set.
		counter.addPropertyChangeListener(e -> ticks.add(Thread.currentThread())) ;
		counter.start() ;
		ticks.poll(60, TimeUnit.SECONDS) ;
		// l'ancien thread dort encore quand le compteur repart
		counter.stop() ;
		counter.start() ;
		Thread.sleep(500) ;
		ticks.clear() ;
		Set<Thread> threads = new HashSet<>() ;
		for (int i = 0; i < 4; i++)
			threads.add(ticks.poll(60, TimeUnit.SECONDS)) ;
		counter.stop() ;
		// poll returns null on timeout, so a null entry means fewer than four ticks arrived.
		assertFalse(threads.contains(null)) ;
		assertEquals(1, threads.size()) ;
	}

	@Test
	void vetoKeepsTheUnityTheCountAndTheRun() throws Exception {
		Counter counter = new Counter(1000) ;
		BlockingQueue<PropertyChangeEvent> ticks = new LinkedBlockingQueue<>() ;
		counter.addPropertyChangeListener(ticks::add) ;
		// The veto listener refuses every change, so setUnity must throw and leave the unity at
		// 1000.
		VetoableChangeListener veto = e -> { throw new PropertyVetoException("refusé", e) ; } ;
		counter.addVetoableChangeListener(veto) ;
		assertThrows(PropertyVetoException.class, () -> counter.setUnity(10)) ;
		assertEquals(1000, counter.getUnity()) ;
		// With the veto still registered, start and stop are expected to leave the run going: a
		// tick must still arrive after stop. The real stop only comes once the veto is removed.
		counter.start(100) ;
		counter.start() ;
		counter.stop() ;
		assertTrue(counter.getCounter() >= 100) ;
		assertNotNull(ticks.poll(60, TimeUnit.SECONDS)) ;
		counter.removeVetoableChangeListener(veto) ;
		counter.stop() ;
	}

	@Test
	void aSerializedCounterCountsAgain() throws Exception {
		Counter counter = new Counter(10) ;
		// The counter is serialized while running. The copy, started without a value, must go on
		// from the saved count, so its first tick is above 100.
		counter.start(100) ;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream() ;
		new ObjectOutputStream(bytes).writeObject(counter) ;
		counter.stop() ;
		Counter copy = (Counter) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject() ;
		BlockingQueue<PropertyChangeEvent> ticks = new LinkedBlockingQueue<>() ;
		copy.addPropertyChangeListener(ticks::add) ;
		copy.start() ;
		assertTrue((Integer) ticks.poll(60, TimeUnit.SECONDS).getNewValue() > 100) ;
		copy.stop() ;
	}
}
