/*
 * Stand-in for the Compose runtime's State, under the name some screens read states by; see
 * State. MutableState extends it. Collected as a flow it works as kotlinx.coroutines' StateFlow's
 * collect, whose frame (SuspendStateContinuation) names it so.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.ParentJob;

public interface ObservableState extends ValueState {
    /**
     * StateFlow's collect: emits the value, then each value unequal to the last one emitted as
     * the state is written (a slot watches the writes), while the collector's job is active. It
     * never returns normally; the slot is freed when the collection fails or is cancelled.
     */
    default Object collect(ValueCollector collector, Continuation continuation) {
        SuspendStateContinuation frame;
        if (continuation instanceof SuspendStateContinuation && (((SuspendStateContinuation) continuation).resultState & Integer.MIN_VALUE) != 0) {
            frame = (SuspendStateContinuation) continuation;
            frame.resultState -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendStateContinuation(this, continuation);
        }
        Object suspended = SuspendMarker.COROUTINE_SUSPENDED;
        if (frame.resultState == 0) {
            frame.flow = this;
            frame.collector = collector;
            frame.slot = new CollectorSlot(this);
            frame.job = (ParentJob) frame.getContext().get(Job.Key);
            frame.pendingValue = CollectorSlot.NONE;
        }
        try {
            Results.throwOnFailure(frame.result);
            int label = frame.resultState;
            while (true) {
                if (label != 1) {
                    Object value = frame.flow.getValue();
                    if (frame.job != null) {
                        JobKt.ensureActive(frame.job);
                    }
                    if (frame.pendingValue == CollectorSlot.NONE || !java.util.Objects.equals(frame.pendingValue, value)) {
                        frame.pendingValue = value;
                        frame.resultState = 1;
                        if (frame.collector.emit(value, frame) == suspended) {
                            return suspended;
                        }
                    }
                }
                if (!frame.slot.takePending()) {
                    frame.resultState = 2;
                    if (frame.slot.awaitPending(frame) == suspended) {
                        return suspended;
                    }
                }
                label = 2;
            }
        } catch (RuntimeException | Error e) {
            frame.slot.free();
            throw e;
        }
    }
}
