/*
 * Decodes int arrays element by element through an IntArrayBuilder. toBuilder wraps an existing
 * array as the builder's buffer, writeElement appends each decoded int, and emptyValue supplies a
 * zero-length array.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class IntArraySerializer extends ArrayLikeSerializer {
    public IntArraySerializer(KSerializer serializer) {
        super(serializer);
    }

    @Override
    public final void writeElement(CompositeDecoder decoder, int i, Object builder) {
        IntArrayBuilder cp = (IntArrayBuilder) builder;
        cp.getClass();
        // Reads the int at index i and makes room with checkCapacity, then stores the int at the
        // old size and bumps size by one.
        int decodeIntElement = decoder.decodeIntElement(descriptor, i);
        ArrayBuilderBase.checkCapacity(cp);
        int i2 = cp.size;
        cp.size = i2 + 1;
        cp.buffer[i2] = decodeIntElement;
    }

    @Override
    public final Object toBuilder(Object collection) {
        int[] iArr = (int[]) collection;
        iArr.getClass();
        IntArrayBuilder cp = new IntArrayBuilder();
        // The given array becomes the buffer as is, with size set to its full length, and
        // ensureCapacity(10) is requested before the builder is returned.
        cp.buffer = iArr;
        cp.size = iArr.length;
        cp.ensureCapacity(10);
        return cp;
    }

    @Override
    public final Object emptyValue() {
        return new int[0];
    }

    /**
     * Shared instance whose element serializer is IntSerializer.instance.
     */
    public static final IntArraySerializer INSTANCE = new IntArraySerializer(IntSerializer.instance);
}
