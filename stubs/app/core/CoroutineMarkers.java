/*
 * Stands in for another renamed holder of the marker a suspend function returns when it
 * suspended; calls SuspendState.
 */
package app.core;

public final class CoroutineMarkers {
    public static final Object COROUTINE_SUSPENDED = SuspendState.COROUTINE_SUSPENDED;

    private CoroutineMarkers() {
    }
}
