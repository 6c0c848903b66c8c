/*
 * Accepts every object: accepted always returns true, so accept never reaches ignored and never
 * throws.
 */
package jus.util;

import java.util.Comparator;

public class AcceptorComparable extends Acceptor {
    protected Comparator<?> comparator;

    public AcceptorComparable(Comparator<?> c) {
        comparator = c;
    }

    protected boolean accepted(Object o) {
        return true;
    }

    protected boolean ignored(Object o) {
        return true;
    }
}
