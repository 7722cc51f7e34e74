/*
 * Growable byte buffer that the byte array serializer fills element by element. ensureCapacity
 * grows the array to the larger of the required size and double the current length, and
 * snapshot returns a copy trimmed to position.
 */
package app.core;

import java.util.Arrays;

public final class BytesBuilder extends ArrayBuilderBase {
    public byte[] buffer = new byte[0];
    public int position;

    @Override
    public Object snapshot() {
        return Arrays.copyOf(buffer, position);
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
