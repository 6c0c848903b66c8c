/*
 * Drives the Main window end to end. It opens the frame and finds it by comparing against the
 * windows already open, picks TestSample from the first menu, runs its methods from the second
 * menu and reads the output in the frame's WriterArea. Each menu action goes through invokeAndWait
 * so it runs on the event thread and finishes before the checks. flushEvents then lets text
 * appended later reach the area.
 */
package jus.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class MainTest {

	@Test
	void runsTheChosenTestClass() throws Exception {
		// Main is expected to route System.out into its window, so the console stream is saved and
		// restored in finally.
		PrintStream console = System.out ;
		List<Window> before = List.of(Window.getWindows()) ;
		Main.main(new String[0]) ;
		JFrame frame = (JFrame) Helpers.newWindow(before) ;
		try {
			JMenu file = frame.getJMenuBar().getMenu(0), execute = frame.getJMenuBar().getMenu(1) ;
			JMenu select = (JMenu) item(file, "Select Test*") ;
			// Selecting the submenu fills it with the classes found, so its items are read only
			// after this.
			SwingUtilities.invokeAndWait(() -> select.setSelected(true)) ;
			List<String> listed = texts(select) ;
			assertTrue(listed.contains("jus.util.TestSample")) ;
			assertFalse(listed.contains("jus.util.TimerTest")) ;

			SwingUtilities.invokeAndWait(() -> item(select, "jus.util.TestSample").doClick()) ;
			// valeur, argument and cache are left out, so only the three public no-argument void
			// methods are offered.
			assertEquals(Set.of("instance", "statique", "echec"), Set.copyOf(texts(execute))) ;

			SwingUtilities.invokeAndWait(() -> item(execute, "instance").doClick()) ;
			Helpers.flushEvents() ;
			WriterArea area = Helpers.find(frame.getContentPane(), WriterArea.class) ;
			assertEquals("instance\n", area.getText()) ;

			SwingUtilities.invokeAndWait(() -> item(file, "clear").doClick()) ;
			assertEquals("", area.getText()) ;

			// An exception thrown by the chosen method is shown in the area rather than escaping
			// the menu action.
			SwingUtilities.invokeAndWait(() -> item(execute, "echec").doClick()) ;
			Helpers.flushEvents() ;
			assertTrue(area.getText().contains("IllegalStateException: echec")) ;
		} finally {
			System.setOut(console) ;
			frame.dispose() ;
		}
	}

	private static List<String> texts(JMenu menu) {
		List<String> res = new ArrayList<>() ;
		for (int i = 0; i < menu.getItemCount(); i++)
			if (menu.getItem(i) != null)
				res.add(menu.getItem(i).getText()) ;
		return res ;
	}

	private static JMenuItem item(JMenu menu, String text) {
		// JMenu.getItem returns null for entries that are not menu items, such as separators, so
		// those are skipped.
		for (int i = 0; i < menu.getItemCount(); i++)
			if (menu.getItem(i) != null && text.equals(menu.getItem(i).getText()))
				return menu.getItem(i) ;
		throw new AssertionError("pas d'entrée " + text) ;
	}
}
