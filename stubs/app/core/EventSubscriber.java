/*
 * Stands in for Firebase components' event Subscriber: a registry that listeners subscribe to.
 */
package app.core;

public interface EventSubscriber {
}
