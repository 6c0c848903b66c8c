/*
 * Builds a five-node DAG in which s has two parents, then checks each walk order and branch
 * extraction. Links are set in both directions, and the walk type is a static setting chosen
 * before each iteration.
 */
package jus.util.dag;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** r -> a, b ; a -> s ; b -> s, l : s has two parents. */
class DagTest {
    private final Dag<String> r = new Dag<>("r"), a = new Dag<>("a"), b = new Dag<>("b"), s = new Dag<>("s"),
            l = new Dag<>("l");

    DagTest() {
        link(r, a);
        link(r, b);
        link(a, s);
        link(b, s);
        link(b, l);
    }

    private static void link(Dag<String> parent, Dag<String> child) {
        parent.addSubTree(child);
        child.addSuperTree(parent);
    }

    private String walk(DagStreamType type) {
        Dag.Parcours(type);
        List<Dag<String>> res = new ArrayList<>();
        for (Dag<String> e : r) {
            res.add(e);
        }
        return res.toString();
    }

    @Test
    void walksVisitEachNodeOnce() {
        // Each walk visits s once, even though it is reached through both a and b.
        assertEquals("[r, a, s, b, l]", walk(DagStreamType.PREFIX));
        assertEquals("[s, a, l, b, r]", walk(DagStreamType.POSTFIX));
        // Level order gives r, then a and b, then s and l.
        assertEquals("[r, a, b, s, l]", walk(DagStreamType.LEVEL));
        assertEquals("[s, l]", walk(DagStreamType.LEAF));
    }

    @Test
    void branchListKeepsTheNodesBetween() {
        // The branch from r to s keeps every node on some path between them, so both a and b
        // appear. a and l are not connected, which gives an empty list.
        assertEquals("[r, a, b, s]", r.BranchList(s).toString());
        assertEquals("[]", a.BranchList(l).toString());
    }
}
