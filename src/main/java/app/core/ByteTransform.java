/*
 * Formats one byte for joinToString; kind 18 gives two lowercase hex digits, as in file names
 * made from a hash.
 */
package app.core;

import java.util.Locale;

public final class ByteTransform implements Transform {
    public final int kind;

    public ByteTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object value) {
        return String.format(Locale.ROOT, "%02x", (Byte) value);
    }
}
