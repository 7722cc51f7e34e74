/*
 * Reads kotlin.UShort values. deserialize gets an inline decoder for this descriptor, reads a
 * short from it and wraps it in UShort, so the bits stay exactly as read.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UShortSerializer implements KSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final ResolvedType descriptor;

    static {
        descriptor = SerialHelpers.newFieldState("kotlin.UShort", SerialKinds.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        short value = decoder.decodeInline(descriptor).decodeShort();
        return UShorts.box(value);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        encoder.encodeInline(descriptor).encodeShort(UShorts.bits(value));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
