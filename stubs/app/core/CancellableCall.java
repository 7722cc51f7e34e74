/*
 * Stands in for the renamed kotlinx.coroutines CancellableContinuationImpl as suspend code written
 * out in Java builds it: mode first, then the intercepted continuation. The library's class does
 * the work; resume(result) is resumeWith, as the compiled Kotlin extension is.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public class CancellableCall extends CancellableContinuationImpl {
    public CancellableCall(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }

    public final void initialize() {
        initCancellability();
    }

    /** Resumes with result: a value, or a kotlin.Result.Failure. */
    public final void resume(Object result) {
        resumeWith(result);
    }

    /** The library's state: a kotlinx.coroutines.NotCompleted while the continuation is active. */
    public final Object getState() {
        return getState$kotlinx_coroutines_core();
    }
}
