/*
 * Stands in for kotlinx.coroutines' DispatchedContinuation as a reusable cancellable continuation
 * reads it: its reusable slot, set by compare-and-swap at REUSABLE_OFFSET (null, a claimed
 * continuation, Coroutines.REUSABLE_CLAIMED or the cause of a cancellation that came while it was
 * claimed). Nothing in the app makes one, so it is abstract.
 */
package app.core;

import kotlin.coroutines.Continuation;

public abstract class DispatchedRunner implements Continuation {
    public volatile Object reusable;

    public static final long REUSABLE_OFFSET;

    static {
        try {
            REUSABLE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(DispatchedRunner.class.getDeclaredField("reusable"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
