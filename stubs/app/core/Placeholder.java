/*
 * Stands in for the marker a node traversal returns for a node that is not attached.
 */
package app.core;

public final class Placeholder {
    public static final Placeholder INSTANCE = new Placeholder();

    private Placeholder() {
    }
}
