/*
 * Fixture interface extending I1, and the parent of B in the walked hierarchy.
 */
package test;

public interface I2 extends I1 {
}
