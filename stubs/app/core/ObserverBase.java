/*
 * Stands in for AndroidX's LifecycleObserver as bundled into app.core: what a LifecycleHandle
 * accepts.
 */
package app.core;

public interface ObserverBase {
}
