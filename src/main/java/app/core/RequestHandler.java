/*
 * Observer callback that receives a lifecycle event with its source.
 */
package app.core;

public interface RequestHandler extends ObserverBase {
  void handle(EventSource source, LifecycleEvent event);
}
