/*
 * Stand-in for protobuf-lite's message builder.
 */
package app.core;

public interface GeneratedBuilder {
    MessageLite build();
}
