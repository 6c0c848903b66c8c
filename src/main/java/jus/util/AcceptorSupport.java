/*
 * Decides accept from two lists of boxed primitives filled through accepting and ignoring. A value
 * in the accepted list is accepted, one found only in the ignored list is refused, and any other
 * makes accept throw AcceptorException. The accepted list is checked first, so a value added to
 * both is accepted.
 */
package jus.util;

import java.util.LinkedList;
import java.util.List;

public class AcceptorSupport extends Acceptor {
    protected List<Object> accepted = new LinkedList<Object>();
    protected List<Object> ignored = new LinkedList<Object>();

    public AcceptorSupport() {
        super();
    }

    /**
     * Matches by equals on the boxed value, so the box type must agree: after accepting((int) 5),
     * accept(5L) boxes a Long, finds no Integer and, unless ignored, throws.
     */
    public boolean accepted(Object o) {
        return accepted.contains(o);
    }

    public boolean ignored(Object o) {
        return ignored.contains(o);
    }

    public void accepting(int o) {
        accepted.add(o);
    }

    public void accepting(short o) {
        accepted.add(o);
    }

    public void accepting(long o) {
        accepted.add(o);
    }

    public void accepting(double o) {
        accepted.add(o);
    }

    public void accepting(byte o) {
        accepted.add(o);
    }

    public void accepting(float o) {
        accepted.add(o);
    }

    public void accepting(char o) {
        accepted.add(o);
    }

    public void ignoring(int o) {
        ignored.add(o);
    }

    public void ignoring(short o) {
        ignored.add(o);
    }

    public void ignoring(long o) {
        ignored.add(o);
    }

    public void ignoring(double o) {
        ignored.add(o);
    }

    public void ignoring(byte o) {
        ignored.add(o);
    }

    public void ignoring(float o) {
        ignored.add(o);
    }

    public void ignoring(char o) {
        ignored.add(o);
    }

}
