/*
 * Stands in for Kotlin's EmptyCoroutineContext under its letter name (J).
 */
package app.core;

import kotlin.coroutines.EmptyCoroutineContext;

public final class u21 {
    public static final vl0 J = new ContextViews.ContextView(EmptyCoroutineContext.INSTANCE);

    private u21() {
    }
}
