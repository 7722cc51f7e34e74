/*
 * Stands in for Kotlin's boxed UShort: a short whose 16 bits are read as an unsigned number.
 */
package app.core;

public final class UShortValue implements Comparable {
    public final short data;

    public UShortValue(short data) {
        this.data = data;
    }

    @Override
    public final int compareTo(Object other) {
        return Integer.compare(data & 0xFFFF, ((UShortValue) other).data & 0xFFFF);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof UShortValue && data == ((UShortValue) other).data;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(data);
    }

    @Override
    public final String toString() {
        return String.valueOf(data & 0xFFFF);
    }
}
