/*
 * An object with a suspending call that a ContinuationState2 resumes: execute runs (or re-enters)
 * the call with the continuation that carries its state.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface SuspendCaller {
    Object execute(Object argument, Continuation continuation);
}
