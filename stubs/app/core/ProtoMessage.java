/*
 * Stand-in for protobuf's MessageLite as Fetcher's group writer names it: a message that a
 * MessageSchema writes.
 */
package app.core;

public interface ProtoMessage {
}
