/*
 * Array codec for UShortValues that decodes elements one at a time into a UShortsBuilder, using
 * the element serializer handed to the parent.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class ShortArraySerializer extends PrimitiveArrayCodec {
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer(UShortSerializer.INSTANCE);

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object target) {
        UShortsBuilder builder = (UShortsBuilder) target;
        builder.getClass();
        // Each element is decoded through decodeInlineElement on the shared descriptor. It is then
        // written at position, and position advances after the write.
        short value = decoder.decodeInlineElement(descriptor, index).decodeShort();
        PrimitiveArrayBuilderBase.ensureDefaultCapacity(builder);
        builder.buffer[builder.position++] = value;
    }

    @Override
    public final Object toBuilder(Object array) {
        short[] shorts = ((UShortValues) array).storage;
        UShortsBuilder builder = new UShortsBuilder();
        builder.buffer = shorts;
        // The builder starts from the wrapper's storage array with position at its length, so
        // appended elements follow the existing ones.
        builder.position = shorts.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        short[] shorts = new short[0];
        return new UShortValues(shorts);
    }

    public ShortArraySerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }
}
