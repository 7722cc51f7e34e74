/*
 * The marker a compiled suspend function returns when it suspends (kotlin.coroutines'
 * COROUTINE_SUSPENDED), under the name some frames read it by.
 */
package app.core;

public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

    private SuspendMarker() {
    }
}
