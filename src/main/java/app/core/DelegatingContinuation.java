/*
 * Continuation that forwards every resumption to its delegate but reports its own CoroutineContext
 * instead of the delegate's. For stack walking, it exposes the delegate as the caller frame only
 * when the delegate is itself a StackFrame; otherwise it returns null, ending the chain there.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class DelegatingContinuation implements Continuation, StackFrame {
    public final Continuation delegate;
    public final CoroutineContext context;

    public DelegatingContinuation(Continuation continuation2, CoroutineContext coroutineContext) {
        this.delegate = continuation2;
        this.context = coroutineContext;
    }

    @Override
    public final StackFrame getCallerFrame() {
        Continuation continuation2 = this.delegate;
        if (continuation2 instanceof StackFrame) {
            return (StackFrame) continuation2;
        }
        return null;
    }

    @Override // app.core.Continuation2
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override // app.core.Continuation2
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
