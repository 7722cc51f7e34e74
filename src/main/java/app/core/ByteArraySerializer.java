/*
 * Array codec for byte[] that works like the short codec. readElement appends each decoded byte to
 * a BytesBuilder, toBuilder resumes from an existing array, and empty returns a zero-length array.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class ByteArraySerializer extends PrimitiveArrayCodec {
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer(ByteSerializer.INSTANCE);

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object target) {
        BytesBuilder builder = (BytesBuilder) target;
        builder.getClass();
        byte value = decoder.decodeByteElement(descriptor, index);
        PrimitiveArrayBuilderBase.ensureDefaultCapacity(builder);
        builder.buffer[builder.position++] = value;
    }

    @Override
    public final Object toBuilder(Object array) {
        byte[] bytes = (byte[]) array;
        // getClass throws NullPointerException for a null array before the builder is created.
        bytes.getClass();
        BytesBuilder builder = new BytesBuilder();
        builder.buffer = bytes;
        // Position equals the array length, so the next readElement writes just after the existing
        // bytes.
        builder.position = bytes.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new byte[0];
    }

    public ByteArraySerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }
}
