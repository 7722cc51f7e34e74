/*
 * Growable char buffer. ensureCapacity grows the array to the larger of the required size and
 * double the current length, and snapshot returns a copy trimmed to length.
 */
package app.core;

import java.util.Arrays;

public final class CharArrayBuilder extends ArrayBuilderBase {
  public char[] chars;
  public int length;

  @Override
  public final Object snapshot() {
    return Arrays.copyOf(this.chars, this.length);
  }

  @Override
  public final void ensureCapacity(int required) {
    char[] current = this.chars;
    if (current.length < required) {
      // Example: 8 slots with required 10 grow to 16; required 20 grows to 20. An empty array
      // doubles to 0, so required is used.
      int doubled = current.length * 2;
      if (required >= doubled) {
      } else {
        required = doubled;
      }

      char[] grown = Arrays.copyOf(current, required);
      this.chars = grown;
    }

  }

  @Override
  public final int size() {
    return this.length;
  }
}
