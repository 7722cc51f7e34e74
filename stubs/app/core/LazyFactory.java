/*
 * Stands in for Kotlin's lazy(LazyThreadSafetyMode.NONE, initializer) under the name its caller
 * uses: an unsynchronized LazyValue that runs the initializer on first read.
 */
package app.core;

public final class LazyFactory {
    private LazyFactory() {
    }

    public static LazyValue lazy(Supplier2 initializer) {
        LazyValue lazyValue = new LazyValue();
        lazyValue.initializer = initializer;
        lazyValue.value = UiConstants.UNINITIALIZED;
        return lazyValue;
    }
}
