/*
 * Stands in for the Compose runtime's set of snapshot ids. The snapshot stand-in keeps no
 * isolation between snapshots, so the only set it needs is the empty one.
 */
package app.core;

public final class SparseLongSet {
    public static final SparseLongSet EMPTY = new SparseLongSet();

    private SparseLongSet() {
    }
}
