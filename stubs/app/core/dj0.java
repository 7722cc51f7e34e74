/*
 * Stands in for kotlin.coroutines.Continuation under the letter name its callers use. of hands a
 * library continuation to code typed with this name.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface dj0 extends Continuation<Object> {
    static dj0 of(Continuation continuation) {
        if (continuation == null || continuation instanceof dj0) {
            return (dj0) continuation;
        }
        return new dj0() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
