/*
 * Stands in for kotlinx.coroutines' MutableSharedFlow under the letter name its callers use: c is
 * emit and n is tryEmit. The library's own shared flow does the work, so collectors of this flow
 * see what the library's would.
 */
package app.core;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class mc3 implements MutableSharedFlow {
    private final MutableSharedFlow flow;

    public mc3(MutableSharedFlow flow) {
        this.flow = flow;
    }

    public Object c(Object value, Continuation continuation) {
        return flow.emit(value, continuation);
    }

    public boolean n(Object value) {
        return flow.tryEmit(value);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return flow.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(Object value) {
        return flow.tryEmit(value);
    }

    @Override
    public StateFlow getSubscriptionCount() {
        return flow.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        flow.resetReplayCache();
    }

    @Override
    public List getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
