/*
 * Stands in for AndroidX's LifecycleOwner as bundled into app.core: something whose lifecycle
 * observers can follow.
 */
package app.core;

public interface LifecycleOwner extends LifecycleHost {
    LifecycleHandle getLifecycle();

    @Override
    default LifecycleHandle lifecycle() {
        return getLifecycle();
    }
}
