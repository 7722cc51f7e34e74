/*
 * Stand-in for protobuf-lite's MessageInfo: what a schema knows of a message type.
 */
package app.core;

public interface MessageInfo {
}
