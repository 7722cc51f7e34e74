/*
 * Stands in for Kotlin's CoroutineSingletons under the letter name its callers use: the marker a
 * suspend function returns when it suspends.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class fm0 {
    public static final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private fm0() {
    }
}
