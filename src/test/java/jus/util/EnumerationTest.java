/*
 * Checks Enumeration on two subclasses whose constants register themselves through the constructor
 * in declaration order. That order drives succ, pred, the min and max tests, index lookup and
 * comparison. succ and pred stop at the ends instead of wrapping.
 */
package jus.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class EnumerationTest {

	/** Le type de la javadoc d'Enumeration. */
	static class TJour extends Enumeration {
		/**
		 * Declaration order fixes each rank: lundi is 0, so fromInt with 3 gives jeudi.
		 */
		public static TJour lundi = new TJour("LUNDI"), mardi = new TJour("MARDI"), mercredi = new TJour("MERCREDI"),
				jeudi = new TJour("JEUDI"), vendredi = new TJour("VENDREDI"), samedi = new TJour("SAMEDI"),
				dimanche = new TJour("DIMANCHE") ;
		private TJour(String name) { super(TJour.class, name) ; }
	}

	static class TCouleur extends Enumeration {
		/**
		 * Symbols are expected in upper case even though the names are given in lower case.
		 */
		public static TCouleur rouge = new TCouleur("rouge"), vert = new TCouleur("vert") ;
		private TCouleur(String name) { super(TCouleur.class, name) ; }
	}

	@Test
	void behavesAsAnEnumeratedType() {
		assertSame(TJour.mardi, TJour.lundi.succ()) ;
		assertSame(TJour.dimanche, TJour.dimanche.succ()) ;
		assertSame(TJour.lundi, TJour.lundi.pred()) ;
		assertTrue(TJour.lundi.estMin() && TJour.dimanche.estMax()) ;
		assertFalse(TJour.mardi.estMin() || TJour.samedi.estMax()) ;
		assertSame(TJour.jeudi, Enumeration.fromInt(TJour.class, 3)) ;
		assertEquals(7, Enumeration.cardinalite(TJour.class)) ;
		assertTrue(TJour.lundi.compareTo(TJour.mardi) < 0) ;
		assertEquals(List.of("ROUGE", "VERT"), Enumeration.symboles(TCouleur.rouge.getClass())) ;
	}

	@Test
	void refusesOtherTypes() {
		// Constants of two different Enumeration subclasses cannot be compared.
		assertThrows(ClassCastException.class, () -> TJour.lundi.compareTo(TCouleur.rouge)) ;
		// String is not an Enumeration subclass, so asking for its cardinality fails.
		assertThrows(RuntimeException.class, () -> Enumeration.cardinalite(String.class)) ;
	}
}
