/*
 * Stands in for an event handler that a ListenerRegistry keeps for its event class.
 */
package app.core;

public interface Listener2 {
    void handle(Object event);
}
