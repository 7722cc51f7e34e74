/*
 * Stands in for AndroidX's DefaultLifecycleObserver as bundled into app.core: told when the
 * observed owner is resumed.
 */
package app.core;

public interface InitCallback extends ObserverBase {
    void onInitialized(LifecycleHost owner);
}
