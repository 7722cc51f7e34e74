/*
 * Stand-in for Compose UI's SemanticsProperties keys that the merge policy reads.
 */
package app.core;

public final class SemanticsKeys {
    public static final PropertyKey traversalIndex = new PropertyKey("TraversalIndex");

    private SemanticsKeys() {
    }
}
