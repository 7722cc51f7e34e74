/*
 * Stands in for the renamed handle on Kotlin's empty coroutine context; INSTANCE is
 * kotlin.coroutines.EmptyCoroutineContext's own instance.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class EmptyContext {
    public static final CoroutineContext INSTANCE = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;

    private EmptyContext() {
    }
}
