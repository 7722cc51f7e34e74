/*
 * Stands in for the bundled build's start/stop observer type as LifecycleObserverHost implements
 * it: told when it starts and when it stops.
 */
package app.core;

public interface RegistryObserver {
    void onStart();

    void onStop();
}
