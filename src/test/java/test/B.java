/*
 * Fixture class implementing I2, which reaches I1 only through I2.
 */
package test;

public class B implements I2 {
}
