/*
 * Stands in for AndroidX Lifecycle Compose's LocalLifecycleOwner as bundled into app.core: the
 * lifecycle owner that a composable runs under, provided by the view that hosts the composition.
 */
package app.core;

public final class LifecycleLocals {
    public static final SlotFlow local = new SlotFlow(() -> {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    }, 1);
}
