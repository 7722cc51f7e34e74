/*
 * Single-method contract that reduces two long values to one long.
 */
package app.core;

public interface LongCombiner {
  long combine(long left, long right);
}
