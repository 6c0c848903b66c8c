package jus.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import javax.swing.SwingUtilities;

/** Outils des tests : sortie standard capturée, fenêtres et composants Swing. */
final class Helpers {

	/** Exécute r en capturant ce qu'il écrit sur System.out. */
	static String stdout(Runnable r) {
		PrintStream console = System.out ;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream() ;
		// Autoflush pushes each println into the buffer.
		System.setOut(new PrintStream(bytes, true)) ;
		try {
			r.run() ;
		} finally {
			// The console is restored even when r throws.
			System.setOut(console) ;
		}
		return bytes.toString() ;
	}

	/** Laisse passer tout ce que la file des évènements contient déjà. */
	static void flushEvents() throws Exception {
		// This returns only after every event queued earlier has run. invokeAndWait throws if
		// called from the event thread itself.
		SwingUtilities.invokeAndWait(() -> {}) ;
	}

	/** La fenêtre visible ouverte depuis le relevé before. */
	static Window newWindow(List<Window> before) {
		// before must be taken before the window opens. The first new showing window is returned.
		for (Window w : Window.getWindows())
			if (w.isShowing() && !before.contains(w))
				return w ;
		throw new AssertionError("aucune nouvelle fenêtre") ;
	}

	/** Le premier composant de type type dans l'arbre de root, en profondeur d'abord. */
	static <T extends Component> T find(Container root, Class<T> type) {
		for (Component c : root.getComponents()) {
			// A match is returned before its own children are searched.
			if (type.isInstance(c))
				return type.cast(c) ;
			if (c instanceof Container) {
				T found = find((Container) c, type) ;
				if (found != null)
					return found ;
			}
		}
		// Returns null when nothing matches, and callers use the result directly.
		return null ;
	}
}
