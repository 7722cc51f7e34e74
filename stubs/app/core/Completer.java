/*
 * Stands in for kotlinx.coroutines' standalone coroutine base (the Job that launch returns):
 * execute runs when the job starts, and completeExceptionally ends it with the failure's cause.
 * The library's AbstractCoroutine keeps the job's state, children and completion.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public abstract class Completer extends AbstractCoroutine<Object> {
    public Completer(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    public abstract void execute();

    @Override
    protected void onStart() {
        execute();
    }

    public final void completeExceptionally(FailedState failure) {
        resumeWith(ResultKt.createFailure(failure.cause));
    }

    // A launched job has no one awaiting it, so its failure goes to the context's handler.
    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
