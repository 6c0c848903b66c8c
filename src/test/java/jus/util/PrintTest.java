/*
 * Swaps Print's shared writer for a buffered one, checks that print flushes a whole line at once,
 * and restores the writer afterwards.
 */
package jus.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

class PrintTest {

	@Test
	void printWritesALineAtOnce() {
		PrintWriter console = Print.pw ;
		StringWriter sw = new StringWriter() ;
		Print.pw = new PrintWriter(new BufferedWriter(sw)) ;
		try {
			Print.print(42) ;
			assertEquals("42\n", sw.toString()) ;
		} finally {
			Print.pw = console ;
		}
	}
}
