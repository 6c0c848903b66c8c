package test;

/** Fixture: a class outside the hierarchy of I1. */
public class D {
}
