/*
 * Immutable holder that pairs two untyped values in public final fields.
 */
package app.core;

public final class Pair2 {
  public final Object first;

  public final Object second;

  public Pair2(Object first, Object second) {
    this.first = first;
    this.second = second;
  }
}
