/*
 * Where an event-stream listener (Holder2 kind 14) sends the failure that ends the stream.
 */
package app.core;

public interface FailureSink {
    void send(Object event);
}
