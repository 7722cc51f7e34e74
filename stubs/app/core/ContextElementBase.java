/*
 * Stands in for the base of a coroutine context element: it carries the element's key.
 */
package app.core;

public abstract class ContextElementBase {
    public final Object key;

    protected ContextElementBase(Object key) {
        this.key = key;
    }
}
