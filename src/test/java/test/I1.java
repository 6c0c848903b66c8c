package test;

/** Fixture: the root of the hierarchy walked by ResourceManagerClassHierarchy. */
public interface I1 {
}
