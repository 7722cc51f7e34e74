/*
 * Stands in for kotlinx.serialization's PrimitiveArraySerializer as the bundled build renamed it: a
 * primitive array read element by element into a growable builder (an ArrayBuilderBase) and written
 * as a list of its elements. Subclasses name their steps readElement/empty or appendElement/
 * emptyArray; each overrides one of a pair, and the other hands on to it.
 */
package app.core;

import java.lang.reflect.Array;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public abstract class PrimitiveArrayCodec implements KSerializer {
    public final KSerializer elementSerializer;
    public final SerialDescriptor descriptor;

    protected PrimitiveArrayCodec(KSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
        this.descriptor = SerialDescriptorsKt.listSerialDescriptor(elementSerializer.getDescriptor());
    }

    public Object empty() {
        return emptyArray();
    }

    public Object emptyArray() {
        return empty();
    }

    public void readElement(CompositeDecoder decoder, int index, Object builder) {
        appendElement(decoder, index, builder);
    }

    public void appendElement(CompositeDecoder decoder, int index, Object builder) {
        readElement(decoder, index, builder);
    }

    /** A builder that goes on after the given array's elements. */
    public abstract Object toBuilder(Object array);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        ArrayBuilderBase builder = (ArrayBuilderBase) toBuilder(empty());
        CompositeDecoder in = decoder.beginStructure(descriptor);
        if (in.decodeSequentially()) {
            int size = in.decodeCollectionSize(descriptor);
            builder.ensureCapacity(size);
            for (int i = 0; i < size; i++) {
                readElement(in, i, builder);
            }
        } else {
            for (int index; (index = in.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
                readElement(in, index, builder);
            }
        }
        in.endStructure(descriptor);
        return builder.toArray();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        int size = Array.getLength(value);
        CompositeEncoder out = encoder.beginCollection(descriptor, size);
        for (int i = 0; i < size; i++) {
            out.encodeSerializableElement(descriptor, i, elementSerializer, Array.get(value, i));
        }
        out.endStructure(descriptor);
    }
}
