/*
 * Continuation frame for SuspendSource.load. On resume it stores the result, sets the top bit of
 * label, and calls load again with itself as the continuation.
 */
package app.core;

import kotlin.jvm.internal.Ref.IntRef;

public final class SuspendWrapper
        extends Continuation3 {
    public IntRef job;
    public Object result;
    public int label;
    public final SuspendSource server;

    public SuspendWrapper(SuspendSource source, Continuation3 continuation) {
        super(continuation);
        this.server = source;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The top bit lets load tell a resumed call apart from a fresh one while keeping the lower
        // label bits.
        this.label |= Integer.MIN_VALUE;
        return this.server.load(null, false, this);
    }
}
