/*
 * Fixture class implementing I1 directly, and the parent of C in the walked hierarchy.
 */
package test;

public class A implements I1 {
}
