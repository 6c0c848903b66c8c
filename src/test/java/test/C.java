/*
 * Fixture class two levels below I1, through A: the branch I1, A, C.
 */
package test;

public class C extends A {
}
