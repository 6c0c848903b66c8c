package jus.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/*
 * 
 * Fichier : Enumeration.java 
 * 
 */

/**
 * 
 * <p> Simulation des énumérés : les types énumérés 
 * sont remplacés par des classes dérivées de Enumeration.
 * La classe Enumeration stocke, pour chaque
 * type énuméré, la liste des valeurs du type dans l'ordre de l'énumération.
 * 
 *  </p> <p> Par exemple, pour définir un type TJour, on code :
 *  
 * <pre>
 *     public class TJour extends Enumeration {
 * 		  // liste des valeurs : instances de la classe TJour
 *    	  public static TJour lundi = new TJour("LUNDI"), 
 *    	                      mardi = new TJour("MARDI"), 
 *                      	      .....
 *                              dimanche = new TJour("DIMANCHE");
 *   	  // constructeur
 * 	      private TJour(String name){super(TJour.class, name);}
 *     }
 * </pre>
 * </p>
 * 
 * <p> On utilise ensuite TJour comme un énuméré. Par exemple :
 * <pre>	         
 *          TJour li = (TJour) Enumeration.fromInt(TJour.class, 1) ;
 *          if(li == TJour.mardi){
 *              write(li, "est le mardi");
 *          }
 *          li = (TJour) li.succ()   ; // équivalent au successeur d'un énuméré
 *          li = (TJour) li.pred()   ; // équivalent au prédécesseur d'un énuméré
 *          if(li.estMin()){...}  // teste le minorant de l'énumération (li == Enumeration.min(TJour.class))
 *          if(li.estMax()){...}  // teste le majorant de l'énumération (li == Enumeration.max(TJour.class))    
 *          int indice = li.toInt() ; // équivaut à indice = li.ordinal()
 *          li = (TJour) Enumeration.fromenumeration(TJour.class, li) ;  // valeur de même rang dans TJour          
 *          if(li.equals(TJour.jeudi)){...} // test de l'égalité
 *          Enumeration.cardinalite(TJour.class) //équivalent à TJour.values().length
 *          Enumeration.fromInt( TJour.class, 0) // équivalent à TJour.values()[0]
 *          Enumeration.fromInt( TJour.class, 3).name() // équivalent à TJour.values()[3]... le nom
 * 													sans préfixe du type énuméré)...
 * </pre>
 * </p>
 * 
 */
public abstract class Enumeration implements Comparable<Enumeration> {

	/** valeur numérique */
	protected int 		val;
	/** valeur symbole */
	protected String 	nom;
	/** Dictionnaire de couple (type d'un énuméré, valeurs du type) */
	private static Map<Class<? extends Enumeration>, Enumeration[]> 
						  enumeration = new HashMap<Class<? extends Enumeration>, Enumeration[]>();

	/** Constructeur : incrémentation de la liste des valeurs */
	protected Enumeration(Class<? extends Enumeration> classe, String nom) {
		this.nom = nom;
		// The registry keys on the class passed in, not on getClass(). Lookups done through
		// getClass() only work when the two are the same class.
		if (enumeration.get(classe) != null) {
			// val is the index of the new value: values are numbered 0, 1, 2... in construction
			// order. Example: the third constant built gets val 2.
			val = Enumeration.cardinalite(classe);
			// The array is rebuilt one slot bigger for each new value, so registering n values
			// copies about n*n/2 references.
			Enumeration[] newenumeration = new Enumeration[val + 1];
			Enumeration[] oldenumeration = enumeration.get(classe);
			enumeration.put(classe, newenumeration);
			for (int i = 0; i < oldenumeration.length; i++) {
				newenumeration[i] = oldenumeration[i];
			}
			newenumeration[val] = this;
		} else {
			val = 0;
			enumeration.put(classe, new Enumeration[1]);
			enumeration.get(classe)[val] = this;
		}
	}

	/** Successeur */
	public Enumeration succ() {
		// Clamped at the top, so succ of the last value returns that value, e.g. with 7 values,
		// index 6 stays 6.
		return enumeration.get(this.getClass())[Math.min(
				Enumeration.cardinalite(getClass()) - 1, this.val + 1)];
	}

	/** predecesseur */
	public Enumeration pred() {
		// Clamped at 0, so pred of the first value returns that value.
		return enumeration.get(this.getClass())[Math.max(0, this.val - 1)];
	}

	/** == min */
	public boolean estMin() {
		if (this.val == 0) {
			return true;
		}
		return false;
	}

	/** == max */
	public boolean estMax() {
		if (this.val == Enumeration.cardinalite(getClass()) - 1) {
			return true;
		}
		return false;
	}

	/**
	 * convertit en entier
	 */
	public int toInt() {
		return this.val;
	}

	/** retourne le symbole */
	public String name() {
		return nom;
	}

	/** toString */
	public String toString() {
		return this.getClass().getName() + "." + name();
	}

	/** l'égalité */
	public boolean equals(Enumeration o) {
		// Takes Enumeration, not Object, so it overloads and does not override Object.equals.
		// Hash-based collections still use identity.
		if (!getClass().equals(o.getClass())) {
			// Comparing values of two different enumeration types throws instead of returning
			// false.
			throw new ClassCastException("types incompatibles");
		}
		if (this == o) {
			return true;
		}
		return false;
	}

	/** la comparaison */
	public int compareTo(Enumeration o) {
		if (!getClass().equals(o.getClass())) {
			throw new ClassCastException("types incompatibles");
		}
		// Both ordinals are small and non-negative, so the subtraction cannot overflow.
		return val - o.toInt();
	}

	/** parcours des valeurs d'un type énuméré */
	public static Iterator<Enumeration> iterator(Class<?> classe) {
		if (enumeration.get(classe) == null) {
			throw new RuntimeException("Type énuméré " + classe.getName()
					+ "inconnu !");
		}
		return Arrays.asList(enumeration.get(classe)).iterator();
	}

	/** conversion entier-->énuméré */
	public static Enumeration fromInt(Class<?> classe, int v) {
		if (enumeration.get(classe) == null) {
			throw new RuntimeException("Type énuméré " + classe.getName()
					+ "inconnu !");
		}
		// An index outside 0..cardinalite-1 throws ArrayIndexOutOfBoundsException.
		return enumeration.get(classe)[v];
	}

	/** conversion énuméré-->énuméré */
	public static Enumeration fromenumeration(Class<?> classe, Enumeration v) {
		if (enumeration.get(classe) == null) {
			throw new RuntimeException("Type \ufffdnum\ufffdr\ufffd " + classe.getName()
					+ "inconnu !");
		}
		// Maps by rank across types: the value of rank k in v's type gives the value of rank k in
		// classe, which must have more than k values.
		return enumeration.get(classe)[v.toInt()];
	}

	/** nombre d'éléments de l'énuméré unique */
	public static int cardinalite(Class<?> classe) {
		if (enumeration.get(classe) == null) {
			throw new RuntimeException("Type énuméré " + classe.getName()
					+ "inconnu !");
		}
		return enumeration.get(classe).length;
	}

	/** le min d'un type enuméré */
	public static Enumeration min(Class<?> classe) {
		if (enumeration.get(classe) == null) {
			throw new RuntimeException("Type énuméré " + classe.getName()
					+ "inconnu !");
		}
		return fromInt(classe, 0);
	}

	/** le max d'un type enuméré */
	public static Enumeration max(Class<?> classe) {
		if (enumeration.get(classe) == null) {
			throw new RuntimeException("Type énuméré " + classe.getName()
					+ "inconnu !");
		}
		return fromInt(classe, cardinalite(classe) - 1);
	}

	/**
	 * retourne un vecteur de chaines forme de la série des symboles (en
	 * majuscules) d'un type énuméré
	 */
	public static Vector<String> symboles(Class<?> classe) {
		if (enumeration.get(classe) == null) {
			throw new RuntimeException("Type énuméré " + classe.getName()
					+ "inconnu !");
		}
		Vector<String>		r = new Vector<String>();
		Iterator<Enumeration>	ic = iterator(classe);
		while (ic.hasNext()) {
			// Upper-cased, so the returned symbols can differ from name().
			r.add(ic.next().name().toUpperCase());
		}
		return r;
	}

}
