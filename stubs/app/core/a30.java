/*
 * Stand-in for kotlinx.coroutines' CancellableContinuation under its letter name, as the pointer
 * input node holds a waiter's: resume(event) hands the waiter its next pointer event.
 */
package app.core;

import kotlin.coroutines.Continuation;

public class a30 extends CancellableCall {
    public a30(Continuation delegate) {
        super(1, delegate);
    }

    /** The value when it resumed at once, else the suspension marker. */
    public final Object result() {
        return getResult();
    }
}
