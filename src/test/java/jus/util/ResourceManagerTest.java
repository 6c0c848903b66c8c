/*
 * Checks ResourceManager's search of the class path by regex over dotted resource names, in both
 * class directories and jars. Also checks its package listing, which can keep or drop inner
 * classes.
 */
package jus.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;

class ResourceManagerTest {

	@Test
	void findsInClassDirectoriesAndJars() {
		// The javassist class comes from a jar, so both kinds of class path entries are searched.
		// Each result is a dotted name ending in .class.
		assertEquals(List.of("jus.util.Timer.class"), List.copyOf(ResourceManager.find("jus\\.util\\.Timer\\.class"))) ;
		assertEquals(List.of("javassist.ClassPool.class"), List.copyOf(ResourceManager.find("javassist\\.ClassPool\\.class"))) ;
	}

	@Test
	void findClassLeavesInnerClassesOutOnlyWhenAsked() {
		// The primary-only listing drops names containing $ and leaves out the sub-package
		// jus.util.dag.
		Collection<String> primary = ResourceManager.findClass("jus.util", ResourceManager.ONLY_PRIMARY_CLASS_IN_PACKAGE) ;
		Collection<String> all = ResourceManager.findClass("jus.util", ResourceManager.CLASS_IN_PACKAGE) ;
		assertTrue(primary.contains("jus.util.Timer.class")) ;
		assertFalse(primary.contains("jus.util.Timer$1.class")) ;
		assertFalse(primary.contains("jus.util.dag.Dag.class")) ;
		assertTrue(all.contains("jus.util.Timer$1.class")) ;
	}

	@Test
	void simpleClassName() {
		// Accepts a name with or without the .class suffix.
		assertEquals("Timer", ResourceManager.SimpleClassName("jus.util.Timer.class")) ;
		assertEquals("Timer", ResourceManager.SimpleClassName("jus.util.Timer")) ;
	}

	@Test
	void mainPrintsClasspathAndClasses() {
		String out = Helpers.stdout(() -> ResourceManager.main(new String[0])) ;
		// main prints the class path first, then one class name per line, with no inner classes.
		assertTrue(out.startsWith(System.getProperty("java.class.path") + "\n")) ;
		assertTrue(out.contains("\njus.util.Timer.class\n")) ;
		assertFalse(out.contains("$")) ;
	}
}
