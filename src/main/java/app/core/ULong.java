/*
 * Wraps a 64-bit value treated as unsigned, giving it unsigned ordering and decimal text alongside
 * value-based equality and hashing.
 */
package app.core;

public final class ULong implements Comparable {
    public final long data;

    public ULong(long data) {
        this.data = data;
    }

    public static final boolean equalsImpl(long first, long second) {
        return first == second;
    }

    public static String toStringImpl(long value) {
        if (value >= 0) {
            ColorUtils.checkRadix(10);
            String text = Long.toString(value, 10);
            return text;
        }
        // Unsigned division by 10: halve first so the signed division cannot overflow, then correct the remainder.
        long quotient = ((value >>> 1) / 10) << 1;
        long remainder = value - (quotient * 10);
        // Traced for the value -1 (2^64-1): quotient is 1844674407370955160 and remainder is 15,
        // which corrects to 5 and 1844674407370955161, giving 18446744073709551615.
        if (remainder >= 10) {
            remainder -= 10;
            quotient++;
        }
        ColorUtils.checkRadix(10);
        String head = Long.toString(quotient, 10);
        ColorUtils.checkRadix(10);
        String tail = Long.toString(remainder, 10);
        return head.concat(tail);
    }

    @Override
    public int compareTo(Object other) {
        // Flipping the sign bit on both sides turns unsigned order into signed order: -1 maps to
        // Long.MAX_VALUE and 0 to Long.MIN_VALUE, so -1 compares greater.
        return Equality.compare(this.data ^ Long.MIN_VALUE, Long.MIN_VALUE ^ ((ULong) other).data);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ULong) && this.data == ((ULong) obj).data;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.data);
    }

    public String toString() {
        return toStringImpl(this.data);
    }
}
