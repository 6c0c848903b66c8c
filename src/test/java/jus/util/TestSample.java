package jus.util;

/**
 * Classe de test que la fenêtre de Main liste sous "Select Test*" : seules instance, statique et
 * echec sont publiques, sans argument et void.
 */
public class TestSample {
	public void instance() {
		System.out.println("instance") ;
	}

	public static void statique() {
		System.out.println("statique") ;
	}

	/**
	 * Throws so that MainTest can see the error shown in the window.
	 */
	public void echec() {
		throw new IllegalStateException("echec") ;
	}

	/**
	 * valeur returns a value, argument takes one and cache is not public. None of them is an
	 * entry.
	 */
	public int valeur() {
		return 0 ;
	}

	public void argument(String s) {
	}

	void cache() {
	}
}
