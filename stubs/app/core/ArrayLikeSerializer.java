/*
 * Stands in for kotlinx.serialization's PrimitiveArraySerializer: reads an array's elements into a
 * builder made from the empty array, one writeElement per index.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class ArrayLikeSerializer {
    public final KSerializer elementSerializer;
    public final SerialDescriptor descriptor;

    public ArrayLikeSerializer(KSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
        this.descriptor = elementSerializer.getDescriptor();
    }

    public abstract void writeElement(CompositeDecoder decoder, int index, Object builder);

    public abstract Object toBuilder(Object collection);

    public abstract Object emptyValue();
}
