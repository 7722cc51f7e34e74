/*
 * Reads kotlin.UShort values. deserialize gets an inline decoder for this descriptor, reads a
 * short from it and wraps it in UShort, so the bits stay exactly as read.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public final class UShortSerializer implements KSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final ResolvedType descriptor;

    static {
        descriptor = SerialHelpers.newFieldState("kotlin.UShort", SerialKinds.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        short value = decoder.decodeInline(descriptor).decodeShort();
        return new UShort(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
