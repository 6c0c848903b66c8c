/*
 * Checks Timer, which counts down from an armed value one step per unity, then notifies timer
 * listeners with the initial count. Property changes record each step. A veto blocks both unity
 * changes and re-arming.
 */
package jus.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class TimerTest {

	@Test
	void countsDownThenExpires() throws Exception {
		Timer timer = new Timer() ;
		timer.setUnity(10) ;
		List<String> changes = new CopyOnWriteArrayList<>() ;
		timer.addPropertyChangeListener(e -> changes.add(e.getOldValue() + ">" + e.getNewValue())) ;
		BlockingQueue<TimerEvent> expired = new LinkedBlockingQueue<>() ;
		timer.addTimerListener(expired::add) ;
		// Arming with 3 is expected to log four steps, from 4 down to 0, then deliver a TimerEvent
		// whose initialCounter is 3.
		timer.arm(3) ;
		assertEquals(3, expired.poll(60, TimeUnit.SECONDS).initialCounter) ;
		assertEquals(List.of("4>3", "3>2", "2>1", "1>0"), changes) ;
		// Re-arming with 1 adds only the steps 2 to 1 and 1 to 0.
		timer.arm(1) ;
		assertEquals(1, expired.poll(60, TimeUnit.SECONDS).initialCounter) ;
		assertEquals(List.of("4>3", "3>2", "2>1", "1>0", "2>1", "1>0"), changes) ;
		// A negative count is refused.
		assertThrows(RuntimeException.class, () -> new Timer().arm(-1)) ;
	}

	@Test
	void vetoesKeepUnityAndCounter() throws Exception {
		Timer timer = new Timer() ;
		// A large unity keeps the count at 5 while the veto is checked.
		timer.setUnity(60000) ;
		timer.arm(5) ;
		VetoableChangeListener veto = e -> { throw new PropertyVetoException("refusé", e) ; } ;
		timer.addVetoableChangeListener(veto) ;
		assertThrows(PropertyVetoException.class, () -> timer.setUnity(10)) ;
		assertEquals(60000, timer.getUnity()) ;
		// With the veto in place, re-arming throws nothing and leaves the counter at 5.
		timer.arm(1) ;
		assertEquals(5, timer.getCounter()) ;
		timer.removeVetoableChangeListener(veto) ;
		timer.arm(2) ;
		assertEquals(2, timer.getCounter()) ;
	}
}
