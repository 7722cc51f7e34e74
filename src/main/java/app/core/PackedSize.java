/*
 * Keeps two 32-bit integers packed into one long, with the high half first; equality and hashing
 * use only the raw long, and toString prints the value as "high x low".
 */
package app.core;

public final class PackedSize {
   public final long packed;

   public PackedSize(final long packed) {
      this.packed = packed;
   }

   public static final boolean areEqual(final long objA, final long objB) {
      return objA == objB;
   }

   public static String format(final long v) {
      // The high and low halves are cast to int, so they print as signed values; for example, (3L
      // << 32) | 4 prints as "3 x 4", and a low half of 0xFFFFFFFF prints as -1.
      return (int) (v >> 32) + " x " + (int) (v & 0xffffffffL);
   }

   @Override
   public final boolean equals(final Object other) {
      if (other instanceof PackedSize) {
         long packedValue = ((PackedSize) other).packed;
         return this.packed == packedValue;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packed);
   }

   @Override
   public final String toString() {
      return format(this.packed);
   }
}
