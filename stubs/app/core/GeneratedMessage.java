/*
 * Stand-in for protobuf-lite's GeneratedMessageLite: a message that carries the fields its schema
 * does not know in unknownFields.
 */
package app.core;

public abstract class GeneratedMessage implements MessageLite {
    public UnknownFieldSet unknownFields = UnknownFieldSet.DEFAULT;

    /** A new mutable message of this type. */
    public abstract GeneratedMessage copy();

    /** protobuf's dynamicMethod: 5 asks for a new builder. */
    public abstract Object dispatch(int method);
}
