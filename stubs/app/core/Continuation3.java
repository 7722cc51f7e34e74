/*
 * Stands in for the renamed base of kotlin.coroutines' compiled suspend functions: the state
 * machine a suspend function keeps between suspensions. Kotlin's own ContinuationImpl does the
 * work, so these continuations resume, intercept and report their frames as the library's do.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class Continuation3 extends ContinuationImpl {
    public Continuation3(Continuation completion) {
        super(completion);
    }

    public Continuation3(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
