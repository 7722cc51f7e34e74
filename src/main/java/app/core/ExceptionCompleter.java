/*
 * Cancellation handler for a CancellableTask that runs while its job is cancelling. It takes the
 * cancellation cause for the job. For a reusable task it first tries to hand the cause to the
 * DispatchedRunner's reusable slot with compare-and-swap. If the slot holds the claimed sentinel,
 * the cause is stored there and the handler returns without cancelling. If the slot already holds
 * a Throwable, it also returns. Otherwise it clears the slot and goes on to cancel the task,
 * detaching the child only for non-reusable tasks.
 */
package app.core;

import sun.misc.Unsafe;

public final class ExceptionCompleter extends JobNode {
    public final CancellableTask future;

    public ExceptionCompleter(CancellableTask cancellableTask) {
        this.future = cancellableTask;
    }

    @Override
    public final boolean isOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable th) {
        kotlinx.coroutines.Job job = getJob();
        CancellableTask task = this.future;
        Throwable cause = task.cancellationCauseFor(job);
        if (task.isReusable()) {
            DispatchedRunner runner = (DispatchedRunner) task.delegate;
            long offset = DispatchedRunner.REUSABLE_OFFSET;
            // Each pass rereads the slot, so a value that changed between the read and the swap is
            // handled by its new case.
            retry: while (true) {
                Object objectVolatile = UnsafeAccess.UNSAFE.getObjectVolatile(runner, offset);
                FoldState sentinel = Coroutines.REUSABLE_CLAIMED;
                if (Equality.areEqual(objectVolatile, sentinel)) {
                    Unsafe unsafe;
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        if (unsafe.compareAndSwapObject(runner, DispatchedRunner.REUSABLE_OFFSET, sentinel, cause)) {
                            return;
                        }
                    } while (unsafe.getObjectVolatile(runner, offset) == sentinel);
                    continue;
                }
                if (objectVolatile instanceof Throwable) {
                    return;
                }
                Unsafe unsafe;
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    // Clearing to null releases whatever was in the slot before the task is
                    // cancelled below.
                    if (unsafe.compareAndSwapObject(runner, DispatchedRunner.REUSABLE_OFFSET, objectVolatile, null)) {
                        break retry;
                    }
                } while (unsafe.getObjectVolatile(runner, offset) == objectVolatile);
            }
        }
        task.cancel(cause);
        if (!task.isReusable()) {
            task.detachChild();
        }
    }
}
