/*
 * Callback that detaches a Completer from its SessionController and returns UnitValue. Kind 0
 * clears the controller's currentJob reference, and any other kind removes the completer from the
 * jobs collection.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.Job;

public final class JobCleanupHandler implements Transform, kotlin.jvm.functions.Function1 {
    public final int kind;
    public final SessionController controller;
    public final Job completer;

    public JobCleanupHandler(SessionController sessionController, Job completer, int i) {
        this.kind = i;
        this.controller = sessionController;
        this.completer = completer;
    }

    // A job's completion handler (invokeOnCompletion) is called through invoke.
    @Override
    public final Object invoke(Object cause) {
        return transform(cause);
    }

    @Override // app.core.Transform
    public final Object transform(Object obj) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        Job completer = this.completer;
        SessionController sessionController = this.controller;
        // The argument is cast to Throwable, so it must be a Throwable or null.
        Throwable th = (Throwable) obj;
        switch (i) {
            case 0:
                // Clears the current job only while it is still this one.
                AtomicReference atomicReference = sessionController.currentJob;
                // compareAndSet is retried while currentJob still holds this completer; once
                // another job has replaced it, the loop exits and leaves that job in place.
                do {
                    if (atomicReference.compareAndSet(completer, null)) {
                        break;
                    }
                } while (atomicReference.get() == completer);
                return unitValue;
            default:
                sessionController.jobs.remove(completer);
                return unitValue;
        }
    }
}
