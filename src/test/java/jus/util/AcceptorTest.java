/*
 * Checks that AcceptorSupport returns true for values registered with accepting, returns false for
 * values registered with ignoring, and throws AcceptorException carrying the value for any other
 * input, and that AcceptorComparable accepts any value.
 */
package jus.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AcceptorTest {

	@Test
	void supportAcceptsIgnoresOrRejects() throws AcceptorException {
		AcceptorSupport s = new AcceptorSupport() ;
		s.accepting(1) ;
		s.ignoring(2) ;
		s.accepting('x') ;
		// 'x' is registered both ways, and the assertions below expect acceptance to win.
		s.ignoring('x') ;
		assertTrue(s.accept(1)) ;
		assertFalse(s.accept(2)) ;
		assertTrue(s.accept('x')) ;
		assertEquals(3, assertThrows(AcceptorException.class, () -> s.accept(3)).rejected) ;
		// The boxed Long 1L is treated as a different value from the Integer 1, so it is rejected.
		assertEquals(1L, assertThrows(AcceptorException.class, () -> s.accept(1L)).rejected) ;
	}

	@Test
	void comparableAcceptsEverything() throws AcceptorException {
		assertTrue(new AcceptorComparable(null).accept("n'importe quoi")) ;
	}
}
