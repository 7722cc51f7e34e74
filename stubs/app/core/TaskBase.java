/*
 * Stands in for kotlinx.coroutines' ScopeCoroutine (the base of its timeout coroutine) under the
 * bundled name, handing on to the served class: a scoped call's coroutine over the caller's
 * continuation (delegate), named by describe and failed with a cause by failWith.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public abstract class TaskBase extends ScopeCoroutine {
    public final Continuation delegate;

    protected TaskBase(Continuation delegate, CoroutineContext context) {
        super(context, delegate);
        this.delegate = delegate;
    }

    public String describe() {
        return super.nameString$kotlinx_coroutines_core();
    }

    @Override
    public String nameString$kotlinx_coroutines_core() {
        return describe();
    }

    public final void failWith(Throwable cause) {
        cancelCoroutine(cause);
    }
}
