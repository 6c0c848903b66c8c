/*
 * Builds a Dag of CtClass nodes from the fixture classes in package test, then walks it and prints
 * it.
 */
package jus.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import javassist.CtClass;
import jus.util.dag.Dag;
import jus.util.dag.DagStreamType;

/** Sur le paquetage test des tests : I1 <- I2, I1 <- A <- C, I2 <- B, et D à part. */
class ResourceManagerClassHierarchyTest {

	@Test
	void findsTheClassesBelowTheRoot() {
		// The first argument is a regex over class resource names and the second is the root. D is
		// outside I1's tree, so it is absent, and an unknown root gives null.
		Dag<CtClass> root = ResourceManagerClassHierarchy.findClassHierarchy("test\\..*\\.class", "test.I1") ;
		// The walk order is a static setting shared by every Dag, so it is set before iterating.
		Dag.Parcours(DagStreamType.PREFIX) ;
		Set<String> names = new HashSet<>() ;
		for (Dag<CtClass> e : root)
			names.add(e.nodeInfo().getName()) ;
		assertEquals(Set.of("test.I1", "test.I2", "test.A", "test.B", "test.C"), names) ;
		assertNull(ResourceManagerClassHierarchy.findClassHierarchy("test\\..*\\.class", "test.Absent")) ;
	}

	@Test
	void mainPrintsTheWalksAndBranches() {
		String out = Helpers.stdout(() -> ResourceManagerClassHierarchy.main(new String[0])) ;
		for (String walk : new String[] {"PREFIX", "POSTFIX", "LEVEL", "LEAF", "BRANCH"})
			assertTrue(out.contains("-----------------------" + walk + "\n"), walk) ;
		// The branch output lists the nodes from I1 down to C.
		assertTrue(out.contains("+++++++++++++++++++++C\ntest.I1\ntest.A\ntest.C\n"), out) ;
	}
}
