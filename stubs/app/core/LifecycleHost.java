/*
 * Stands in for the bundled AndroidX lifecycle types that the code reaches under this name:
 * something that has a lifecycle (an owner, or the lifecycle itself), from which an observer can
 * be removed.
 */
package app.core;

public interface LifecycleHost {
    LifecycleHandle lifecycle();

    default void removeObserver(ObserverBase observer) {
        lifecycle().removeObserver(observer);
    }
}
