/*
 * Holds one OverflowTrimmer, unchanged, in a BooleanPredicate-typed object.
 */
package app.core;

public final class BoardProjectHolder implements BooleanPredicate {

    public final OverflowTrimmer project;

    public BoardProjectHolder(OverflowTrimmer project) {
        this.project = project;
    }
}
