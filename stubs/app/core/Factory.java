/*
 * Stands in for Firebase components' ComponentFactory interface: makes a component's instance from
 * the container that resolves its dependencies.
 */
package app.core;

public interface Factory {
    Object create(ComponentContainer container);
}
