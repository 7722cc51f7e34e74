/*
 * Where an event-stream listener (Holder2 kind 14) sends the failure that ends the stream, and
 * which it closes when the stream read to its end.
 */
package app.core;

public interface FailureSink {
    void send(Object event);

    // A null cause: the stream ended without failure (TaggedHolder kind 13).
    void close(Throwable cause);
}
