/*
 * Stands in for Kotlin's boxed UByte: a byte whose 8 bits are read as an unsigned number.
 */
package app.core;

public final class UByteValue implements Comparable {
    public final byte data;

    public UByteValue(byte data) {
        this.data = data;
    }

    @Override
    public final int compareTo(Object other) {
        return Integer.compare(data & 0xFF, ((UByteValue) other).data & 0xFF);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof UByteValue && data == ((UByteValue) other).data;
    }

    @Override
    public final int hashCode() {
        return Byte.hashCode(data);
    }

    @Override
    public final String toString() {
        return String.valueOf(data & 0xFF);
    }
}
