/*
 * Stands in for the renamed form of Kotlin's Continuation.resume(value) as its caller uses it:
 * starts or continues the wrapped continuation with a successful value.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class CoroutineStarter {
    public final Continuation continuation;

    public CoroutineStarter(Continuation continuation) {
        this.continuation = continuation;
    }

    public void resume(Object value) {
        continuation.resumeWith(value);
    }
}
