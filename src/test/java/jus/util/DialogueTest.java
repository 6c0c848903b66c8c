/*
 * Exercises Dialogue reading from a reader, from files and from Swing dialogs. Console input comes
 * from a StringReader, and prompts and retry messages are captured in a StringWriter. For the
 * dialog test, a daemon helper thread finds the open JDialog, types an answer and clicks the first
 * button, while the read runs under a one-minute preemptive timeout.
 */
package jus.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DialogueTest {

	@Test
	void readsFromTheConsole() {
		Dialogue d = new Dialogue() ;
		StringWriter out = new StringWriter() ;
		// Each line answers one read, in order. abc and week are wrong on purpose to trigger the
		// retry message, while oui, false and vert check the accepted spellings.
		d.setIn(new StringReader("bonjour\nabc\n42\noui\nfalse\nweek\nseconds\nvert\n2.5\n")) ;
		d.setOut(out) ;
		assertEquals("bonjour", d.lireString("nom ? ")) ;
		assertEquals(42, d.lireInt()) ;
		assertTrue(out.toString().endsWith("abc incorrect : resaisir ")) ;
		assertTrue(d.lireBoolean()) ;
		assertFalse(d.lireBoolean()) ;
		// week is rejected and echoed in upper case, then the next line, seconds, is read as
		// TimeUnit.SECONDS.
		assertEquals(TimeUnit.SECONDS, d.lireEnum(TimeUnit.class)) ;
		assertTrue(out.toString().endsWith("WEEK incorrect : resaisir ")) ;
		// vert matches Vert regardless of case and yields its index, 1.
		assertEquals(1, d.lireFromListe(new String[] {"ROUGE", "Vert"}, "couleur")) ;
		assertEquals(2.5, d.lireDouble()) ;
		assertEquals("00042", d.format(42, "%05d")) ;
		// fin de l'entrée : une erreur, pas une boucle sans fin
		d.setOut(Writer.nullWriter()) ;
		// The preemptive timeout turns a read that never returns into a test failure rather than a
		// hang.
		assertTimeoutPreemptively(Duration.ofSeconds(60), () -> assertThrows(RuntimeException.class, d::lireInt)) ;
	}

	@Test
	void readsAndWritesFiles(@TempDir Path dir) throws Exception {
		// setIn and setOut also take file paths, and println writes the value read followed by a
		// newline.
		Path in = Files.writeString(dir.resolve("in.txt"), "7\n"), out = dir.resolve("out.txt") ;
		Dialogue d = new Dialogue() ;
		d.setIn(in.toString()) ;
		d.setOut(out.toString()) ;
		d.println(d.lireInt()) ;
		assertEquals("7\n", Files.readString(out)) ;
	}

	@Test
	void readsFromADialog() {
		Dialogue d = new Dialogue() ;
		d.setIn() ;
		// The helper must be started before the read, since the read blocks until the dialog is
		// answered.
		answerLater("Alice") ;
		assertEquals("Alice", assertTimeoutPreemptively(Duration.ofSeconds(60), () -> d.lireString("nom"))) ;
		// An empty answer is expected to read as EOF for lireChar.
		answerLater("") ;
		assertEquals(d.EOF, assertTimeoutPreemptively(Duration.ofSeconds(60), () -> d.lireChar("car"))) ;
	}

	private static void answerLater(String text) {
		Thread helper = new Thread(() -> answer(text)) ;
		// As a daemon, a helper still waiting for a dialog never keeps the JVM alive.
		helper.setDaemon(true) ;
		helper.start() ;
	}

	/** Attend qu'un dialogue s'ouvre, y tape text et clique son premier bouton (OK). */
	private static void answer(String text) {
		try {
			// Polls every 100 ms for up to 600 rounds, about one minute, matching the read
			// timeout.
			for (int i = 0; i < 600; i++) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing()) {
						// The components are changed on the event dispatch thread, as Swing
						// requires.
						SwingUtilities.invokeLater(() -> {
							Helpers.find((JDialog) w, JTextField.class).setText(text) ;
							Helpers.find((JDialog) w, JButton.class).doClick() ;
						}) ;
						// Stops after answering one dialog, so each helper answers exactly one
						// read.
						return ;
					}
				Thread.sleep(100) ;
			}
		} catch (InterruptedException e) {
		}
	}
}
