/*
 * Stand-in for protobuf's SchemaUtil.mergeUnknownFields: adds the unknown fields of one message
 * to those of another.
 */
package app.core;

public final class UnsafeUtil {
    private UnsafeUtil() {
    }

    public static void copyField(FieldSetHandler handler, Object message, Object other) {
        GeneratedMessage target = (GeneratedMessage) message;
        UnknownFieldSet from = ((GeneratedMessage) other).unknownFields;
        if (from.count != 0) {
            target.unknownFields = UnknownFieldSet.merge(target.unknownFields, from);
        }
    }
}
