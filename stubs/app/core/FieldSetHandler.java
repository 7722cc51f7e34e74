/*
 * Stand-in for protobuf-lite's UnknownFieldSetLiteSchema: hands out and merges the unknown field
 * sets of generated messages.
 */
package app.core;

public class FieldSetHandler {
    /** Gives the message a mutable unknown field set of its own before a parse adds to it. */
    public static UnknownFieldSet clear(Object message) {
        GeneratedMessage generated = (GeneratedMessage) message;
        if (generated.unknownFields == UnknownFieldSet.DEFAULT) {
            generated.unknownFields = new UnknownFieldSet(0, new int[8], new Object[8], true);
        }
        return generated.unknownFields;
    }
}
