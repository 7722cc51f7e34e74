/*
 * Stands in for the renamed holder of the marker a suspend function returns when it suspended;
 * COROUTINE_SUSPENDED is Kotlin's own.
 */
package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendState() {
    }
}
