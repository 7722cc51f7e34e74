/*
 * Stand-in for androidx.collection's shared empty object list: the one empty ItemQueue handed out
 * where a collection has no values.
 */
package app.core;

public final class EmptyQueue {
    public static final ItemQueue EMPTY = new ItemQueue(0);

    private EmptyQueue() {
    }
}
