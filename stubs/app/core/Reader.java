/*
 * Stand-in for protobuf's Reader: the field-by-field source a schema merges a message from.
 */
package app.core;

public interface Reader {
}
