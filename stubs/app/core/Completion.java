/*
 * Stand-in for the completion helpers of a bundled future (Guava's AbstractFuture): helper swaps a
 * FutureRef's value atomically, complete wakes the threads that wait on it.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class Completion {
    public static final Helper helper = new Helper();

    private Completion() {
    }

    public static void complete(FutureRef future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public static final class Helper {
        private static final AtomicReferenceFieldUpdater<FutureRef, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(FutureRef.class, Object.class, "value");

        public boolean compareAndSetValue(FutureRef future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }
}
