package jus.util;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.Scanner;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Explorer les classes incluses dans le classpath de la JVM et dans les fichiers
 * jar présent dans ce classpath.
 * 
 * <p>Pour utiliser cet outils il faut disposer des expressions régulières qui permettent
 * de repérer les fichiers/classes recherchés dans le classpath. C'est sur ces expressions
 * régulières que tout va reposer et il est vraiment préférable d'avoir étudiez les expressions
 * régulières permises dans cet environnement. 
 * 
 */

public class ResourceManager  {
	/** Selection des classes primaires du package, sans les classes internes */
	public static final String ONLY_PRIMARY_CLASS_IN_PACKAGE = "\\.([^\\.$])*.class" ; 
	/** Selection des classes du package, classes internes comprises */
	public static final String CLASS_IN_PACKAGE = "\\.([^\\.])*.class" ;
	/** Selection des classes du package et de ses sous-paquetages */
	public static final String CLASS_IN_SUBPACKAGE = "(.)*\\.class" ;
	/** Séparateur des entrées du classpath */
	private static final String pathSeparator = System.getProperty("path.separator") ;
	/** Séparateur des noms de fichiers du système */
	private static final String fileSeparator = System.getProperty("file.separator") ;
	/** Séparateur des noms dans une archive */
	private static final String directorySeparator = "/" ;
	/** Séparateur des noms de paquetages */
	private static final String packageSeparator = "." ;

	/** Suffixe de ficher jar */
	private static final String jarSuffixe = ".jar" ;
	/** Suffixe d'un fichier zip */
	private static final String zipSuffixe = ".zip" ;
	/**
	 * Vérifie si le nom de ficher est un fichier archive
	 * 
	 * @param fileName le nom du ficher
	 */
	private static boolean isArchive(String  fileName) {
		// Only names ending in .jar or .zip are read as archives; find accepts any other entry
		// only if it is a directory.
		return fileName.endsWith(jarSuffixe) || fileName.endsWith(zipSuffixe) ;
	}

	
	/**
	 * Selectionne dans un jar fileName les ressources correspondant au Pattern selection
	 * 
	 * @param pattern le pattern
	 * @param jarFileName le nom de l'archive
	 */
	private static Collection<String> jarExplore(Pattern pattern, String jarFileName) {
		Collection<String> res = new LinkedList<>() ;
		
		// The archive is closed on exit. An unreadable archive is reported and adds nothing, and
		// the search of the other entries goes on.
		try (JarFile j = new JarFile(jarFileName)) {
			Enumeration<JarEntry> e = j.entries() ;
			while (e.hasMoreElements()) {
				String s = e.nextElement().getName() ;
				// Archive entry names always use '/'. Converting them to dots lets one pattern
				// serve both archives and directories: "jus/util/Timer.class" becomes
				// "jus.util.Timer.class".
				Matcher matcher = pattern.matcher(s.replace(directorySeparator, packageSeparator)) ;
				if (matcher.matches())
					res.add(matcher.group()) ;
			}
		} 
		catch (IOException e1) {
			e1.printStackTrace();
		}
		
		return res ;
	}
	
	/**
	 * Selectionne dans un directory directoryFileName les ressources correspondant au Pattern selection
	 * 
	 * @param pattern le pattern 
	 * @param directoryFileName le nom du directory
	 * @param baseFileName le chemin de base du directory
	 */

	private static Collection<String> directoryExplore(Pattern pattern, String directoryFileName, String baseFileName) {
		Collection<String> res = new LinkedList<>() ;
		
		File f = new File(directoryFileName) ;
		// Only ever called on directories, because both find and the recursion below check
		// isDirectory first.
		for ( String e : f.list()) {
			String s = directoryFileName + fileSeparator + e ;
			// Strips the base path and one separator to get the name relative to the classpath
			// root. For example, base "/cp" and "/cp/jus/util/Timer.class" give
			// "jus.util.Timer.class". Directories are matched as well before descending into them.
			Matcher matcher = pattern.matcher(s.substring(baseFileName.length() + 1).replace(fileSeparator, packageSeparator)) ;	
			if (matcher.matches())
				res.add(matcher.group()) ;
			if (new File(s).isDirectory()) 
				res.addAll(directoryExplore(pattern, s, baseFileName)) ;			
		}		

		return res ;
	}
	
	
	/**
	 * Sélectionne les ressources de classpath répondant au Pattern pattern.
	 * 
	 * @param regex l'expression régulière
	 * @return les noms des ressources répondant au Pattern.
	 */
	public static Collection<String> find(String regex) {
		return find(Pattern.compile(regex)) ;
	}

	/**
	 * Sélectionne les ressources de classpath répondant au Pattern pattern.
	 * 
	 * @param pattern le pattern compilé
	 * @return les noms des ressources répondant au Pattern.
	 */
	public static Collection<String> find(Pattern pattern) {
		Collection<String> res = new LinkedList<>() ;
		
		Scanner scan = new Scanner(System.getProperty("java.class.path")) ;
		// Whitespace around the separator is tolerated. Entries that are neither archives nor
		// existing directories are skipped without notice.
		scan.useDelimiter("\\s*" + pathSeparator + "\\s*") ;
		while (scan.hasNext()) {
			String e = scan.next() ;
			if (isArchive(e)) 
				res.addAll(jarExplore(pattern, e)) ;
			else if ((new File(e)).isDirectory()) 
				res.addAll(directoryExplore(pattern, e, e)) ; 
		}	
		scan.close() ;
		return res ;
	}

	/**
	 * sélectionne les ressources de classpath répondant au Pattern pattern 
	 * construit sous la forme package + selection
	 * 
	 * @param packageName le package de départ
	 * @param selection l'expression régulière de sélection
	 * 
	 * @return les noms des ressources du package répondant au 
	 *        Pattern.
	 */
	public static Collection<String> findClass(String packageName, String selection ) {
		// The package name is placed verbatim in front of the regex, so its dots match any
		// character. For example, "jus.util" with ONLY_PRIMARY_CLASS_IN_PACKAGE matches
		// "jus.util.Timer.class".
		return find(packageName + selection) ;
	}

	/**
	 * Obtient le nom simple d'une classe ou d'une ressource.
	 * 
	 * @param qualifiedName le nom complet de la classe ou ressource.
	 * @return le nom simple.
	 */
	public static String SimpleClassName(String qualifiedName) {
		// "jus.util.Timer.class" and "jus.util.Timer" both give "Timer"; a name without a dot is
		// returned unchanged.
		String e = qualifiedName ;
		if (qualifiedName.endsWith(".class")) 
			e = e.substring(0, e.lastIndexOf('.')) ;
		e = e.substring(e.lastIndexOf('.') + 1) ;	
		return e ;
	}

	/**
	 * Tester l'ensemble des méthodes
	 * 
	 * @param args non utilisé.
	 */
	public static void main(String[] args) {
		System.out.println(System.getProperty("java.class.path")) ;

		for (String c : findClass("jus.util",ONLY_PRIMARY_CLASS_IN_PACKAGE))
			System.out.println(c);
	}

}
