/*
 * Wraps an int whose 32 bits are read as an unsigned number when comparing and printing, while
 * equality and hashing use the raw bits.
 */
package app.core;

public final class UnsignedInt implements Comparable {
  public final int value;

  public UnsignedInt(int i) {
    this.value = i;
  }

  @Override
  public final int compareTo(Object object) {
    // Flipping the sign bit maps unsigned order onto signed order; for example -1 (0xFFFFFFFF)
    // becomes 0x7FFFFFFF and 1 becomes 0x80000001, so -1 ranks above 1.
    return Equality.compare(this.value ^ Integer.MIN_VALUE, ((UnsignedInt) object).value ^ Integer.MIN_VALUE);
  }

  @Override
  public final boolean equals(Object object) {
    return object instanceof UnsignedInt && this.value == ((UnsignedInt) object).value;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.value);
  }

  @Override
  public final String toString() {
    // Widening and masking with 0xFFFFFFFF prints the unsigned value, so a value of -1 prints as
    // 4294967295.
    return String.valueOf(this.value & 4294967295L);
  }
}
