package jus.util;

import java.io.PrintWriter;

/**
 * Permet d'écrire des objet dans la console.
 */
public class Print {
	/** manipulateur de texte */
	public static PrintWriter pw= new PrintWriter(System.out) ; // sortie standard

	/**
	 * Ecrire un objet dans la console.
	 * 
	 * @param s l'objet à écrire
	 */
	public static void print(Object s){
		pw.println(s) ;
		// The PrintWriter has no autoflush, so each line is flushed here to appear at once.
		pw.flush() ;
	}
}
