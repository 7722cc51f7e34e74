/*
 * Stand-in for protobuf's MessageLite under the name that the unknown-field schema gives it; the
 * same thing as ProtoMessage, which the group writer names.
 */
package app.core;

public interface MessageLite extends ProtoMessage {
}
