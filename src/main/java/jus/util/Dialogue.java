package jus.util;

import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Formatter;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * 
 * 
 * <p> lecture a la console ou par boites de dialogue. </p>
 * 
 * <p> Ficher Dialogue.java
 * 
 * 
 */

public class Dialogue {

	public char EOF = (char) 0;
	private BufferedReader stdin;
	private PrintWriter stdout;
	/** le flux de sortie sur System.out, que resetOut ne ferme pas */
	private PrintWriter console;

	private  JDialog			enumerationDialog;
	private  JList<Object>		enumerationList;
	private  JLabel				enumerationLabel;

	/**
	 * construit le dialogue sur System.in / System.out et prepare la boite
	 * de dialogue de selection d'une valeur dans une liste.
	 */
	public Dialogue() {
		this.stdin = new BufferedReader(new InputStreamReader(System.in));
		this.stdout = this.console = new PrintWriter(System.out);
		{
			JPanel		p = new JPanel();		

			p.setLayout(new BorderLayout());
			
			enumerationLabel = new JLabel("");
			p.add(enumerationLabel, BorderLayout.WEST);
			
			enumerationList = new JList<>();
			enumerationList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			JScrollPane		sp = new JScrollPane(enumerationList);
			p.add(sp, BorderLayout.CENTER);
			
			JOptionPane		pane = new JOptionPane(p, JOptionPane.QUESTION_MESSAGE, 
												   JOptionPane.OK_OPTION, null, 
												   new Object[] { "OK" }, null);
			enumerationDialog = pane.createDialog(null, "Saisir une valeur de type énnuméré");
			enumerationDialog.setResizable(true);
			enumerationDialog.setModal(true);
		}
	}

	/**
	 * supprime le flux d'entree : les saisies se font par boites de dialogue.
	 */
	public void setIn() {
		// With stdin null, every read method below takes its dialog branch instead of the console.
		this.stdin = null;
	}

	/**
	 * modifie le flux d'entree stdin .
	 * 
	 * @param reader
	 *            le nouveau flux.
	 */
	public void setIn(Reader reader) {
		// Wraps only when needed, so a reader that is already buffered keeps its buffer and its
		// position.
		this.stdin = (reader instanceof BufferedReader) 
						? (BufferedReader) reader
						: new BufferedReader(reader);
	}

	/**
	 * modification stdin a partir d'un fichier. La mise en forme du fichier en
	 * lignes est assure par stdin.
	 * 
	 * @param file
	 *            le nom du fichier.
	 */
	public void setIn(String file) {
		// If the file cannot be opened, the error is shown and the previous stdin stays in use.
		try {
			this.stdin = new BufferedReader(new FileReader(file));
		} catch (IOException e) {
			afficherln(" incorrect : " + e.getMessage());
		}
	}

	/**
	 * redirige le flux de sortie stdout vers une zone de texte.
	 */
	public void setOut() {
		this.stdout = WriterArea.areaWriter();
	}

	/**
	 * modifie le flux de sortie stdout .
	 * 
	 * @param writer
	 *            le nouveau flux.
	 */
	public void setOut(Writer writer) {
		this.stdout = (writer instanceof PrintWriter) 
						? (PrintWriter) writer
						: new PrintWriter(writer);
	}

	/**
	 * modifie le flux de sortie stdout .
	 * 
	 * @param file
	 *            le nom du fichier.
	 */
	public void setOut(String file) {
		// If the file cannot be opened, the error is shown and the previous stdout stays in use.
		try {
			this.stdout = new PrintWriter(new FileWriter(file));
		} catch (IOException e) {
			afficherln(" incorrect : " + e.getMessage());
		}
	}

	/**
	 * reset le flux d'entree
	 */
	public void resetIn() {
		this.stdin = new BufferedReader(new InputStreamReader(System.in));
	}

	/**
	 * reset le flux de sortie
	 */
	public void resetOut() {
		// Closes the current writer before replacing it; the console writer is only flushed, so
		// System.out stays open.
		if (this.stdout == this.console) {
			this.stdout.flush();
		} else {
			this.stdout.close();
		}
		this.stdout = this.console = new PrintWriter(System.out);
	}

	public void afficher(Object aImprimer) {
		// Null is not accepted: toString is called on the argument. Every write is flushed so a
		// prompt appears before the next read.
		this.stdout.print(aImprimer.toString());
		this.stdout.flush();
	}

	/**
	 * synonyme de afficher
	 * 
	 * @param aImprimer
	 *            l'objet à imprimer.
	 */
	public void print(Object aImprimer) {
		afficher(aImprimer);
	}

	/**
	 * affichage un objet suivi du saut de ligne
	 * 
	 * @param aImprimer
	 *            l'objet à imprimer.
	 */
	public void afficherln(Object aImprimer) {
		this.stdout.println(aImprimer.toString());
		this.stdout.flush();
	}

	/**
	 * synonyme afficherln
	 * 
	 * @param aImprimer
	 *            l'objet à imprimer
	 */
	public void println(Object aImprimer) {
		afficherln(aImprimer);
	}

	public void ln() {
		this.stdout.println();
		this.stdout.flush();
	}

	/**
	 * synonyme de ln
	 */
	public void println() {
		ln();
	}
	
	public void printf(String format, Object... args) {
		this.stdout.printf(format, args);
		this.stdout.flush();
	}

	/**
	 * Affiche nb <<ln>>.
	 * 
	 * @param nb
	 *            le nombre de ln.
	 */
	public void ln(int nb) {
		// Prints nothing when nb is zero or negative.
		for (int i = 1; i <= nb; ++i) {
			ln();
		}
	}

	/**
	 * signal sonore
	 */
	public void bip() {
		// No console means no terminal to ring, so the toolkit beep is used instead of the BEL
		// character.
		if (this.stdin == null) {
			JOptionPane.getRootFrame().getToolkit().beep();
		} else {
			this.afficher("\007");
		}
	}

	/**
	 * attente du RC
	 */
	public void attendreRetour() {
		if (this.stdin == null) {
			JOptionPane.showMessageDialog(null, "Press to continue", "scheduler",
					JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		this.afficher("\tTaper <Retour> pour continuer");
		// Reads and discards one whole line, so the user must press Return.
		this.lireString("");
	}

	/**
	 * wait
	 * 
	 * @param verrou
	 *            le verrou
	 */
	public void attendre(Object verrou) {
		synchronized (verrou) {
			try {
				// An interrupt ends the wait; the interrupt flag is set again for the caller.
				verrou.wait();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * wait
	 */
	public void attendre() {
		synchronized (this) {
			try {
				this.wait();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * notify
	 * 
	 * @param verrou
	 *            le verrou
	 */
	public void continuer(Object verrou) {
		synchronized (verrou) {
			// Wakes a single waiter; other threads waiting on the same lock keep waiting.
			verrou.notify();
		}
	}

	/**
	 * notify
	 */
	public void continuer() {
		synchronized (this) {
			this.notify();
		}
	}

	/**
	 * lecture d'un car sur std entrée
	 * 
	 * @return le caractère lu.
	 */
	public char lireChar() {
		return lireChar("");
	}

	public char readChar() {
		return lireChar();
	}

	/**
	 * lecture d'un car sur std entrée precede du libelle.
	 * 
	 * @param libelle
	 *            le libelle
	 * @return le caractère lu (stdin.read)
	 */
	public char lireChar(String libelle) {

		int ret;

		if (this.stdin == null) {
			// Takes the first character of the answer. Cancel (null) or an empty answer returns EOF.
			String rep = (String) JOptionPane.showInputDialog(null, libelle, "Saisir un caract\ufffdre",
					JOptionPane.QUESTION_MESSAGE, null, null, null);
			return (rep == null || rep.isEmpty()) ? EOF : rep.charAt(0);
		}

		afficher(libelle);
		try {
			// read returns a single char, so the line terminator stays in the stream and is
			// returned by the next call.
			ret = this.stdin.read();
			// End of stream and I/O errors are both reported as EOF, i.e. char 0, so a real NUL in
			// the input cannot be told apart.
			if (ret == -1) { /* lecture non OK */
				return EOF;
			}
		} catch (IOException e) { /* erreur entree/sortie */
			return EOF;
		}

		return ((char) ret);

	}

	public char readChar(String message) {
		return lireChar(message);
	}

	/**
	 * lecture d'une chaine sur std*
	 * 
	 * @return une chaine vide si pb
	 */
	public String lireString() {
		return lireString("");
	}

	public String readString() {
		return lireString();
	}

	/**
	 * lecture d'une chaine sur std entree. On lit une ligne avec BufferedReader.
	 * 
	 * @param libelle
	 *            le libelle
	 * @return une chaine vide si pb
	 */
	public String lireString(String libelle) {
		String		ret = "";

		if (this.stdin == null) {
			// Cancel returns null here, not the empty string the console branch falls back to.
			return ((String) JOptionPane.showInputDialog(null, libelle, "Saisir une chaine",
					JOptionPane.QUESTION_MESSAGE, null, null, null));
		}
		afficher(libelle);
		try {
			// readLine returns null at end of stream, so callers can get null as well as "" on an
			// I/O error.
			ret = this.stdin.readLine();
		} catch (IOException e) { /* erreur entree/sortie */
		}
		return ret;
	}

	public String readString(String message) {
		return lireString(message);
	}

	/**
	 * lecture d'un boolean
	 * 
	 * @param texteQuestion
	 *            le libelle
	 * @return true ou false
	 */

	public boolean lireBoolean(String texteQuestion) {
		boolean		ret = false;
		boolean		ok = false;
		// Both arrays must stay sorted for Arrays.binarySearch; an entry inserted out of order may
		// no longer be found.
		String[]	trueValues = { "o", "oui", "t", "true", "v", "vrai", "y", "yes" };
		String[]	falseValues = { "f", "false", "faux", "n", "no", "non" };

		if (this.stdin == null) {
			return (JOptionPane.showConfirmDialog(null, texteQuestion, "Saisir un booléen",
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION);
		}

		this.afficher(texteQuestion + " (o,n) ? ");
		// Loops until one of the listed words is typed; the prompt is not repeated for a rejected
		// answer.
		while (!ok) {
			String		tmp = this.lireString();
			// End of stream makes lireString return null: the answer is false, as when the dialog
			// is closed.
			if (tmp == null) {
				break;
			}
			tmp = tmp.toLowerCase();
			if (Arrays.binarySearch(trueValues, tmp) >= 0) {
				ok = true;
				ret = true;
			} else if (Arrays.binarySearch(falseValues, tmp) >= 0) {
				ok = true;
				ret = false;
			}
		}
		return ret;
	}

	public boolean readBoolean(String message) {
		return lireBoolean(message);
	}

	public boolean lireBoolean() {
		return lireBoolean("");
	}

	public boolean readBoolean() {
		return lireBoolean();
	}

	protected Number lireNumber(String libelle, Class<?> C, Method parse) {
		boolean		ok = false;
		String		message = "Saisir un " + C.getName();
		Number		ret = null;

		while (!ok) {
			String tmp;

			if (this.stdin == null) {
				tmp = (String) JOptionPane.showInputDialog(null, libelle, message,
							JOptionPane.QUESTION_MESSAGE, null, null, null);
			} else {
				this.afficher(libelle);
				tmp = this.lireString();
				// End of stream: nothing more can be read, so asking again would never end.
				if (tmp == null) {
					throw new RuntimeException("lireNumber : fin de flux");
				}
			}

			try {
				// Set before the call so that only a parse failure, caught below, asks for another
				// entry.
				ok = true;
				// The parse methods are static, so the target object passed here is ignored.
				ret = (Number) parse.invoke(C, tmp);
			} catch (IllegalAccessException e2) {
				throw new RuntimeException("lireNumber : erreur interne");
			} catch (InvocationTargetException e3) {
				// Only NumberFormatException means bad input. Any other cause is reported as an
				// internal error.
				if ((e3.getCause() == null) || (!(e3.getCause() instanceof NumberFormatException))) {
					throw new RuntimeException("lireNumber : erreur interne");
				}
				if (this.stdin == null) {
					// In dialog mode, the title of the next dialog carries the retry message.
					message = "incorrect : Resaisir";
				} else {
					this.afficher(tmp + " incorrect : resaisir ");
				}
				ok = false;
			}
		}
		return ret;
	}

	public int lireInt() {
		return lireInt("");
	}

	public int readInt() {
		return lireInt();
	}

	public int lireInt(String libelle) {
		try {
			return ((Integer) lireNumber(libelle, Integer.class,
					Integer.class.getMethod("parseInt", new Class[] { String.class }))).intValue();
		} catch (NoSuchMethodException e) {
			throw new RuntimeException("lireInt : erreur interne");
		}
	}

	public int readInt(String message) {
		return lireInt(message);
	}

	public long lireLong() {
		return lireLong("");
	}

	public long readLong() {
		return lireLong();
	}

	public long lireLong(String libelle) {
		try {
			return ((Long) lireNumber(libelle, Long.class,
							Long.class.getMethod("parseLong", new Class[] { String.class }))).longValue();
		} catch (NoSuchMethodException e) {
			throw new RuntimeException("lireLong : erreur interne");
		}
	}

	public long readLong(String message) {
		return lireLong(message);
	}

	public byte lireByte() {
		return lireByte("");
	}

	public byte readByte() {
		return lireByte();
	}

	public byte lireByte(String libelle) {
		try {
			return ((Byte) lireNumber(libelle, Byte.class,
							Byte.class.getMethod("parseByte", new Class[] { String.class }))).byteValue();
		} catch (NoSuchMethodException e) {
			throw new RuntimeException("lireByte : erreur interne");
		}
	}

	public byte readByte(String message) {
		return lireByte(message);
	}

	public short lireShort() {
		return lireShort("");
	}

	public short readShort() {
		return lireShort();
	}

	public short lireShort(String libelle) {
		try {
			return ((Short) lireNumber(libelle, Short.class,
						Short.class.getMethod("parseShort", new Class[] { String.class }))).shortValue();
		} catch (NoSuchMethodException e) {
			throw new RuntimeException("lireShort : erreur interne");
		}
	}

	public short readShort(String message) {
		return lireShort(message);
	}

	public float lireFloat() {
		return lireFloat("");
	}

	public float readFloat() {
		return lireFloat();
	}

	public float lireFloat(String libelle) {
		try {
			return ((Float) lireNumber(libelle, Float.class,
					Float.class.getMethod("parseFloat", new Class[] { String.class }))).floatValue();
		} catch (NoSuchMethodException e) {
			throw new RuntimeException("lireFloat : erreur interne");
		}
	}

	public float readFloat(String message) {
		return lireFloat(message);
	}

	public double lireDouble() {
		return lireDouble("");
	}

	public double readDouble() {
		return lireDouble();
	}

	public double lireDouble(String libelle) {
		try {
			return ((Double) lireNumber(libelle, Double.class,
							Double.class.getMethod("parseDouble", new Class[] { String.class }))).doubleValue();
		} catch (NoSuchMethodException e) {
			throw new RuntimeException("lireDouble : erreur interne");
		}
	}

	public double readDouble(String message) {
		return lireDouble(message);
	}

	/**
	 * lecture d'un énuméré
	 * 
	 * @param classe
	 *            la classe de l'énuméré
	 * @return l'instance correspondante
	 */
	public <T extends Enum<T>> T lireEnum(Class<T> classe) {
		return lireEnum(classe, "");
	}

	/**
	 * lecture d'un énuméré
	 * 
	 * @param classe
	 *            Le nom de la classe
	 * @return L'objet correspondant
	 **/
	@SuppressWarnings("unchecked")
	public <T extends Enum<T>> T lireEnum(String classe) {
		T r = null;
		try {
			Class<T> clazz = (Class<T>) Class.forName(classe);
			if (!clazz.isEnum()) {
				/*
				 * type pas énuméré
				 */
				throw new ClassCastException();
			}
			r = lireEnum(clazz, "");
		} catch (ClassNotFoundException e) {
			/*
			 * classe inexistante
			 */
			afficherln(" incorrect : " + classe + " inexistante");
		} catch (ClassCastException e) {
			/*
			 * type pas énuméré
			 */
			afficherln(" incorrect : " + classe + " n'est pas un type énuméré");
		}
		return r;
	}
	

	public <T extends Enum<T>> T readEnum(Class<T> classe) {
		return lireEnum(classe);
	}

	public <T extends Enum<T>> T readEnum(String classe) {
		return lireEnum(classe);
	}

	/**
	 * lecture d'un énuméré
	 * 
	 * @param type
	 *            le type
	 * @param libelle
	 *            le libelle
	 * @return L'objet correspondant
	 **/
	@SuppressWarnings("unchecked")
	public <T extends Enum<T>> T lireEnum(Class<T> type, String libelle) {
		T			r = null;
		
		if (this.stdin != null) {
			boolean		ok = false;
			
			afficher(libelle);
			while (!ok) {
				ok = true;
				String		symbole = this.lireString();
				// End of stream: there is nothing to read, so null is returned.
				if (symbole == null) {
					break;
				}
				// Upper-cased, then matched to a constant whatever the case of its name.
				symbole = symbole.toUpperCase();
				for (T c : type.getEnumConstants()) {
					if (c.name().equalsIgnoreCase(symbole)) {
						symbole = c.name();
					}
				}
	
				try {
					// An unknown symbol, even an empty one, asks for another entry.
					r = Enum.valueOf(type, symbole);
				} catch (IllegalArgumentException e) {
					afficher(symbole + " incorrect : resaisir ");
					ok = false;
				}
				
			}
			return r;
		}
	
		enumerationLabel.setText(libelle);
		enumerationList.setListData(type.getEnumConstants());
		// Preselects the first constant, so OK always returns a value unless the type has no
		// constants.
		enumerationList.setSelectedIndex(0);
		// The dialog is modal, so this call blocks until the user closes it.
		enumerationDialog.setVisible(true);
		r = (T) enumerationList.getSelectedValue();
		return r;
	}
	
	public <T extends Enum<T>> T readEnum(Class<T> classe, String message) {
		return lireEnum(classe, message);
	}

	/**
	 * lecture d'une alternative
	 * 
	 * @param alternatives
	 *            la liste des alternatives
	 * @param libelle
	 *            le libelle
	 * @return un entier correspondant a une des alternatives
	 */

	public int lireFromListe(Collection<String> alternatives, String libelle) {
		return lireFromListe(alternatives.toArray(new String[0]), libelle);
	}
	
	public int lireFromListe(String[] alternatives, String libelle) {
		String		r = null;
		
		if (this.stdin != null) {
			boolean		ok = false;
			afficherln(libelle);
			
			for(String s: alternatives) {
				afficherln("\t" + s);
			}

			afficher("selection : ");
			while (!ok) {
				ok = true;
				r = this.lireString();
				// End of stream: nothing is chosen, so -1 is returned below.
				if (r == null) {
					break;
				}
				// Upper-cased, then matched to an alternative whatever its case; of alternatives that
				// differ only in case, the last is taken.
				r = r.toUpperCase();
				for (String s : alternatives) {
					if (s.equalsIgnoreCase(r)) {
						r = s;
					}
				}
				
				if (!Arrays.asList(alternatives).contains(r)) {
					afficher(r + " incorrect : resaisir ");
					ok = false;
				}
			}
		} else {
			enumerationLabel.setText(libelle);
			enumerationList.setListData(alternatives);
			enumerationList.setSelectedIndex(0);
			enumerationDialog.setVisible(true);
			r = (String) enumerationList.getSelectedValue();
	
		}
		
		// Returns -1 if r is not in the array, e.g. when the dialog is closed with nothing
		// selected. With duplicates, the last index is returned.
		return Arrays.asList(alternatives).lastIndexOf(r);
		
	}

	public int readFromListe(Collection<String> alternatives, String libelle) {
		return lireFromListe(alternatives, libelle);
	}
	
	public int readFromListe(String[] alternatives, String libelle) {
		return lireFromListe(alternatives, libelle);
	}

	/**
	 * construit une chaine correspondant a un objet selon un format (voir
	 * <code>Formatter</code>).
	 * 
	 * @param s
	 *            l'objet a afficher.
	 * @param format
	 *            le format, voir la documentation de <code>Formatter</code>.
	 * @return la chaine correspondante a l'objet.
	 */
	public String format(Object s, String format) {
		return new Formatter().format(format, s).toString();
	}

}
