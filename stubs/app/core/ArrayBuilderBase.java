/*
 * Stands in for kotlinx.serialization's PrimitiveArrayBuilder: a growable primitive array that the
 * array serializers fill, element by element. Builders name their build step toArray or snapshot;
 * each overrides one, and the other hands on to it.
 */
package app.core;

public abstract class ArrayBuilderBase {
    public Object toArray() {
        return snapshot();
    }

    public Object snapshot() {
        return toArray();
    }

    public abstract void ensureCapacity(int capacity);

    public abstract int size();

    // Makes room for one more element.
    public static void checkCapacity(ArrayBuilderBase builder) {
        builder.ensureCapacity(builder.size() + 1);
    }

    public static void ensureSpace(ArrayBuilderBase builder) {
        checkCapacity(builder);
    }
}
