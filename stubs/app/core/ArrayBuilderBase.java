/*
 * Stands in for kotlinx.serialization's PrimitiveArrayBuilder: a growable primitive array that the
 * array serializers fill, element by element.
 */
package app.core;

public abstract class ArrayBuilderBase {
    public abstract Object toArray();

    public abstract void ensureCapacity(int capacity);

    public abstract int size();

    // Makes room for one more element.
    public static void checkCapacity(ArrayBuilderBase builder) {
        builder.ensureCapacity(builder.size() + 1);
    }
}
