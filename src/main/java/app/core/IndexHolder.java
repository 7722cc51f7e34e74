/*
 * A linked-list node that carries an integer index fixed at construction.
 */
package app.core;

public final class IndexHolder extends LinkedListNode {
    public final int index;

    public IndexHolder(int i) {
        this.index = i;
    }
}
