/*
 * Implements SizeSpec by holding one fixed long value that never changes.
 */
package app.core;

public final class SizeValue implements SizeSpec {
   public final long value;

   public SizeValue(final long value) {
      this.value = value;
   }
}
