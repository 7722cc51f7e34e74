/*
 * Growable unsigned-short buffer that the short array serializer fills element by element, the
 * short sibling of BytesBuilder; snapshot returns the values up to position.
 */
package app.core;

import java.util.Arrays;

public final class UShortsBuilder extends ArrayBuilderBase {
    public short[] buffer = new short[0];
    public int position;

    @Override
    public Object snapshot() {
        return new UShortValues(Arrays.copyOf(buffer, position));
    }

    @Override
    public void ensureCapacity(int required) {
        if (buffer.length < required) {
            buffer = Arrays.copyOf(buffer, Math.max(required, buffer.length * 2));
        }
    }

    @Override
    public int size() {
        return position;
    }
}
