/*
 * Stands in for Firebase components' event Publisher: a registry that events are published to.
 */
package app.core;

public interface EventPublisher {
}
