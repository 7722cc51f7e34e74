/*
 * Declares a single cancel action.
 */
package app.core;

public interface Cancellable {
  void cancel();
}
