package jus.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class CounterTest {

	@Test
	void countsOnFromTheStartValueUntilStopped() throws Exception {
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
		Thread.sleep(100) ;
		ticks.clear() ;
		Thread.sleep(200) ;
		assertTrue(ticks.isEmpty()) ;
	}

	@Test
	void vetoKeepsTheUnity() {
		Counter counter = new Counter() ;
		counter.addVetoableChangeListener(e -> { throw new PropertyVetoException("refusé", e) ; }) ;
		assertThrows(PropertyVetoException.class, () -> counter.setUnity(10)) ;
		assertEquals(1000, counter.getUnity()) ;
	}
}
