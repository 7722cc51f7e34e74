/*
 * Stands in for the block Compose foundation's clickable node launches when it loses focus: the
 * cancel of one key press, emitted to the node's interaction source.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PressCancelTask implements Function2<Object, Continuation<Object>, Object> {
    private final CacheOwner owner;
    private final SizeValue press;

    public PressCancelTask(CacheOwner owner, SizeValue press, Continuation completion, int variant) {
        this.owner = owner;
        this.press = press;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        EventFlowHolder source = owner.job;
        return source == null ? UnitValue.INSTANCE : source.emit(new QuoteRejected(press), continuation);
    }
}
