/*
 * Observer callback that receives a lifecycle event with its source.
 */
package app.core;

public interface RequestHandler extends ObserverBase {
  void handle(LifecycleOwner source, LifecycleEvent event);
}
