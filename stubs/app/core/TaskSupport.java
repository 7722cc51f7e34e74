/*
 * Stands in for the kotlinx.coroutines helper the bundled timeout task calls on its caller's
 * continuation before failing it: the Delay of that continuation's context (DelayKt.getDelay),
 * which the served library reads when it words a timeout.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DelayKt;

public final class TaskSupport {
    private TaskSupport() {
    }

    public static Delay notifyTimeout(Continuation continuation) {
        return DelayKt.getDelay(continuation.getContext());
    }
}
