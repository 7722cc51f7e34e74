/*
 * Wraps one flow from OrderUtils.createSharedFlow(1, BufferOverflow.DROP_OLDEST). Holder3 values are sent
 * into it either through the suspending emit or through tryEmit, which takes no continuation.
 */
package app.core;

import app.core.mc3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;

public class EventFlowHolder implements EventChannel {
    public final mc3 flow = OrderUtils.createSharedFlow(1, BufferOverflow.DROP_OLDEST);

    public final Object emit(Holder3 holder3, Continuation continuation) {
        Object emitValue = this.flow.c(holder3, continuation);
        // The suspension marker is returned unchanged so the caller suspends; any other value
        // becomes UnitValue.INSTANCE.
        return emitValue == CoroutineSingletons.COROUTINE_SUSPENDED ? emitValue : UnitValue.INSTANCE;
    }

    public final void tryEmit(Holder3 holder3) {
        this.flow.n(holder3);
    }
}
