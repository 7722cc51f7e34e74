/*
 * Stands in for the shrunk size holder of a semantics node's child list: L is how many children it
 * had when the list was made.
 */
package app.core;

public final class la2 {
    public final int L;

    public la2(int size) {
        this.L = size;
    }
}
