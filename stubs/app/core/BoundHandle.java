/*
 * Stands in for a handle bound to an event registry: TaskDispatcher2 kind 23 registers a
 * listener with its registry.
 */
package app.core;

public final class BoundHandle {
    public final ListenerRegistry registry;

    public BoundHandle(ListenerRegistry registry) {
        this.registry = registry;
    }
}
