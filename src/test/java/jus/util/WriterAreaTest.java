/*
 * Checks that text printed to a WriterArea's writer reaches its document once pending events run,
 * and that areaWriter opens a window holding a new area.
 */
package jus.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.io.PrintWriter;
import java.util.List;

import org.junit.jupiter.api.Test;

class WriterAreaTest {

	@Test
	void printedTextLandsInTheDocument() throws Exception {
		WriterArea area = new WriterArea() ;
		area.out.print("bonjour") ;
		Helpers.flushEvents() ;
		assertEquals("bonjour", area.getText()) ;
		area.clear() ;
		assertEquals("", area.getText()) ;
	}

	@Test
	void areaWriterWritesInItsOwnWindow() throws Exception {
		List<Window> before = List.of(Window.getWindows()) ;
		PrintWriter pw = WriterArea.areaWriter() ;
		Window frame = Helpers.newWindow(before) ;
		try {
			// Flush first, then drain the event queue, and only then read the area.
			pw.print("salut") ;
			pw.flush() ;
			Helpers.flushEvents() ;
			assertEquals("salut", Helpers.find(frame, WriterArea.class).getText()) ;
		} finally {
			frame.dispose() ;
		}
	}
}
