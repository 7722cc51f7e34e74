/*
 * Stands in for Kotlin's function type () -> R (kotlin.jvm.functions.Function0) under the name its
 * callers use; run, get and call are invoke under the names some callers use.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public interface Supplier2 extends Function0 {
    default Object run() {
        return invoke();
    }

    default Object get() {
        return invoke();
    }

    default Object call() {
        return invoke();
    }
}
