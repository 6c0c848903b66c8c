package jus.util.dag;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Generic DAG Graph for any class
 */
public class Dag<T> implements Iterable<Dag<T>> {

    /** Default seek mode */
    protected static DagStreamType Parcours = DagStreamType.PREFIX;

    /** Set the seek mode used by the default iterator */
    public static void Parcours(DagStreamType parcoursType) {
        // This setter is static, so the mode is shared by every Dag of every type.
        Parcours = parcoursType;
    }

    /**  Node chain */
    public enum Relation {
        /** Down relation, children of the current node. */
        SUBTREE,
        /** Upstream relation, parents of the current node. */
        SUPERTREE
    };

    /** Get list of nodes involved in relation
     * @param r the relevant relation
     * @return the list
     */
    protected List<Dag<T>> relation(Relation r) {
        return (r == Relation.SUBTREE) ? subTree : superTree;
    }

    /** Node Content */
    T info;
    /** Parent nodes, in insertion order */
    List<Dag<T>> superTree = new LinkedList<Dag<T>>();
    /** Child node, chronological order */
    List<Dag<T>> subTree = new LinkedList<Dag<T>>();

    /** Build a node for a given info
     * @param clazz the info
     */
    public Dag(T clazz) {
        info = clazz;
    }

    /** Add a child
     * @param tn the child to add
     */
    public void addSubTree(Dag<T> tn) {
        subTree.add(tn);
    }

    /** Add a parent
     * @param tn the father to add
     */
    public void addSuperTree(Dag<T> tn) {
        superTree.add(tn);
    }

    /** Is leaf of the tree ?
     * @return true if the child list is empty
     */
    public boolean isLeaf() {
        if (subTree.size() == 0) {
            return true;
        }
        return false;
    }

    /** info to text
     * @return info.toString()
     */
    @Override
    public String toString() {
        return info.toString();
    }

    /** info as object
     * @return an object
     */
    public T nodeInfo() {
        return info;
    }

    /** Default iterator in default order
     * @return its iterator
     */
    @Override
    public Iterator<Dag<T>> iterator() {
        // The mode is read from the static field on every call, so changing it affects all
        // instances. Any value not listed falls through to postfix.
        if (Parcours == DagStreamType.PREFIX) {
            return PrefixList(Relation.SUBTREE).iterator();
        } else if (Parcours == DagStreamType.LEVEL) {
            return levelList(Relation.SUBTREE).iterator();
        } else if (Parcours == DagStreamType.LEAF) {
            return leafList(Relation.SUBTREE).iterator();
        }
        return postfixList(Relation.SUBTREE).iterator();
    }

    /** depth first walk from the current node following the given relation, without duplicates
     * @param relation the direction of exploration
     * @return the list of reachable nodes in prefix order
     */
    public List<Dag<T>> PrefixList(Relation relation) {
        /** Nodes still to visit */
        List<Dag<T>> prefix = new LinkedList<Dag<T>>();
        /** Path list */
        List<Dag<T>> result = new LinkedList<Dag<T>>();
        // Initialisations
        prefix.add(this);
        while (!prefix.isEmpty()) {
            Dag<T> current = prefix.remove(0);
            // Duplicates are checked with contains, which uses equals on the node, so each check
            // walks the whole list.
            if (!result.contains(current)) {
                result.add(current);
            }
            // Children go to the front of the pending list, so the walk goes depth first. A node
            // reached by two paths is pushed again and its subtree is walked again. Only the first
            // visit is kept in the result.
            prefix.addAll(0, current.relation(relation));
        }
        return result;
    }

    /** construct a list with all the nodes reachable from the current node
     * @param r the chain followed
     * @return the list in postfix order
     */
    public List<Dag<T>> postfixList(Relation r) {
        List<Dag<T>> result = new LinkedList<Dag<T>>();
        for (Dag<T> e : this.relation(r)) {
            // Each child's full postfix list is rebuilt recursively, so a shared descendant is
            // computed once per path to it. The contains check keeps only its first, deepest
            // position.
            for (Dag<T> f : e.postfixList(r)) {
                if (!result.contains(f)) {
                    result.add(f);
                }
            }
        }
        // This node is added last, so every node follows everything reachable below it.
        if (!result.contains(this)) {
            result.add(this);
        }
        return result;
    }

    /** build a breadth first list of the nodes reachable from the current node
     * @param r the link chain
     * @return the list
     */
    public List<Dag<T>> levelList(Relation r) {
        List<Dag<T>> result = new LinkedList<Dag<T>>();
        result.add(this);
        // The loop bound uses result.size(), which grows while the loop runs. Nodes appended
        // during the loop are visited in turn, which gives breadth first order.
        for (int indexCurrent = 0; indexCurrent < result.size(); indexCurrent++) {
            for (Dag<T> e : result.get(indexCurrent).relation(r)) {
                if (!result.contains(e)) {
                    result.add(e);
                }
            }
        }
        return result;
    }

    /** Lists leaves reachable from the current node
     * @param r the filiation type
     * @return the list of leaves
     */
    public List<Dag<T>> leafList(Relation r) {
        List<Dag<T>> result = new LinkedList<Dag<T>>();
        List<Dag<T>> feuilles = new LinkedList<Dag<T>>();
        feuilles.add(this);
        for (int indexCurrent = 0; indexCurrent < feuilles.size(); indexCurrent++) {
            for (Dag<T> e : feuilles.get(indexCurrent).relation(r)) {
                // A leaf has no node along the followed relation: with SUPERTREE, a node with no
                // parent.
                if (e.relation(r).isEmpty()) {
                    if (!result.contains(e)) {
                        result.add(e);
                    }
                } else {
                    // Inner nodes are not checked for duplicates here, so a shared inner node is
                    // expanded once per parent. The start node is never put in the result, even if
                    // it is a leaf.
                    feuilles.add(e);
                }
            }
        }
        return result;
    }

    /** Get the nodes reachable downward from this node and upward from the other one
     * @param other the graph to intersect
     * @return the list of common nodes
     */
    public List<Dag<T>> BranchList(Dag<T> other) {
        List<Dag<T>> pfSub = this.levelList(Relation.SUBTREE);
        List<Dag<T>> pfSuper = other.levelList(Relation.SUPERTREE);
        // Keeps the nodes that are both below this node and above other, in this node's breadth
        // first order. The result is empty when other is not reachable from here.
        pfSub.retainAll(pfSuper);
        return pfSub;
    }
}
