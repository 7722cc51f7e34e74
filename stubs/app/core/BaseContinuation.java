/*
 * Stands in for the renamed base of every compiled continuation, Kotlin's BaseContinuationImpl,
 * which runs invokeSuspend and resumes the completion with its result.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class BaseContinuation extends BaseContinuationImpl {
    public BaseContinuation(Continuation completion) {
        super(completion);
    }
}
