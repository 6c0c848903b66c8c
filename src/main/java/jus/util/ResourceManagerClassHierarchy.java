package jus.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javassist.ClassPool;
import javassist.CtClass;
import javassist.NotFoundException;

import jus.util.dag.Dag;
import jus.util.dag.DagStreamType;

/**
 * Cette classe permet de gérer l'arboresence
 * des classes et interface de la java.class.path via le package javassist
 * qui doit avoir été rajouté au classpath.
 *
 */
public class ResourceManagerClassHierarchy extends ResourceManager {

	/**
	 * Construire l'arborence des classes présente dans le classpath à partir d'une racine (rootName)
	 * et à partir d'une sélection de ressource.
	 * 
	 * @param selection la selection de ressources des classes à propos desquelles rechercher une hiérarchie
	 * @param rootName le nom de la racine de la hierarchie
	 * @return le Dag correspondant au DAG.
	 */
	public static Dag<CtClass> findClassHierarchy(String selection, String rootName) {
		// Here the selection is a complete regex over dotted names, with no package prefix added.
		Collection<String> allClasses = find(selection) ;

		// The default pool resolves classes from the JVM's system classpath.
		ClassPool cp = ClassPool.getDefault();
		//Table de hachage qui associe chaque nom de classe
		//à l'objet correspondant 
		Map<String, Dag<CtClass>> classTree = new HashMap<String, Dag<CtClass>>() ;
		for (String s : allClasses) { 
			try {
				// "test.A.class" becomes "test.A".
				String classeName = s.substring(0, s.length() - 6) ; // On enlève .class à la fin
				CtClass classe = cp.get(classeName) ;
				Dag<CtClass> classeNode ;
				// A node is created on the first mention of a name, whether as a selected class or
				// as a supertype, so every edge to that name shares one node.
				if ((classeNode = classTree.get(classeName)) == null)
					classTree.put(classeName, classeNode = new Dag<>(classe)) ;	
				
				// Each class is linked both ways to its superclass and to each interface it
				// declares directly.
				CtClass superClasse = cp.get(classe.getSuperclass().getName()) ;
				if (superClasse != null) {
					Dag<CtClass> superClasseNode ;
					if ((superClasseNode = classTree.get(superClasse.getName())) == null)
						classTree.put(superClasse.getName(), superClasseNode = new Dag<CtClass>(superClasse)) ;		
					superClasseNode.addSubTree(classeNode) ;
					classeNode.addSuperTree(superClasseNode) ;
				}
				
				// For an interface, getInterfaces gives its super-interfaces, so interface
				// hierarchies are linked as well.
				for (CtClass e : classe.getInterfaces()) {
					superClasse = cp.get(e.getName()) ;
					Dag<CtClass> superClasseNode ;
					if ((superClasseNode = classTree.get(superClasse.getName())) == null) 
						classTree.put(superClasse.getName(), superClasseNode = new Dag<CtClass>(superClasse)) ;	
					superClasseNode.addSubTree(classeNode) ;
					classeNode.addSuperTree(superClasseNode) ;
				}
				
					
			} catch (NotFoundException e) {
				// A class that cannot be resolved is reported and skipped; edges already added for
				// it stay in place.
				e.printStackTrace();
			}	
		}
		// Returns null when rootName never appeared, either as a selected class or as a supertype
		// of one.
		return classTree.get(rootName) ;
	}

	/**
	 * Tester les méthodes de la classe
	 * 
	 * @param args non utilisé
	 */
	public static void main(String[] args) {
		Dag<CtClass> res = findClassHierarchy("test\\..*\\.class", "test.I1") ;
		
		Dag.Parcours(DagStreamType.PREFIX) ;
		System.out.println("-----------------------PREFIX") ;
		for (Dag<CtClass> e : res)
			System.out.println(e.nodeInfo().getName()) ;
		
		Dag.Parcours(DagStreamType.POSTFIX) ;
		System.out.println("-----------------------POSTFIX") ;
		for (Dag<CtClass> e : res)
			System.out.println(e.nodeInfo().getName()) ;
		
		Dag.Parcours(DagStreamType.LEVEL) ;
		System.out.println("-----------------------LEVEL") ;
		for (Dag<CtClass> e : res)
			System.out.println(e.nodeInfo().getName()) ;
		
		Dag.Parcours(DagStreamType.LEAF) ;
		System.out.println("-----------------------LEAF") ;
		for (Dag<CtClass> e : res)
			System.out.println(e.nodeInfo().getName()) ;
		
		System.out.println("-----------------------BRANCH") ;
		for (Dag<CtClass> f : res) {
			System.out.println("+++++++++++++++++++++" + f.nodeInfo().getSimpleName()) ;
			for (Dag<CtClass> e : res.BranchList(f)) {
				System.out.println(e.nodeInfo().getName()) ;
			}
		}
		
		System.out.println("pathSeparator=" + System.getProperty("path.separator")) ;
		System.out.println("fileSeparator " + System.getProperty("file.separator")) ;

    }
}
