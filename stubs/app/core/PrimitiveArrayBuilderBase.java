/*
 * Stands in for kotlinx.serialization's PrimitiveArrayBuilder.ensureCapacity with its default
 * argument, under the holder name the byte and short array serializers call: room for one more
 * element of a builder (an ArrayBuilderBase).
 */
package app.core;

public final class PrimitiveArrayBuilderBase {
    private PrimitiveArrayBuilderBase() {
    }

    public static void ensureDefaultCapacity(ArrayBuilderBase builder) {
        ArrayBuilderBase.checkCapacity(builder);
    }
}
