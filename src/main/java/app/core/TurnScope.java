/*
 * Stream session that runs blocks through its owner's session and reacts to start and stop
 * notifications. compareItems runs the block inside the session in UserInput mode and reports
 * either suspension or completion. onBufferedUpdate and onSessionReady each launch an undispatched
 * StreamUpdateTask, variant 0 or 1. Each launches only while the session is attached and only when
 * its stored stamp differs from the matching StreamDefaults value.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class TurnScope extends AbstractStreamSession {
    public DraggableState owner;
    public Orientation channel;
    public boolean ready;
    public ContentFunction lastStartStamp;
    public ContentFunction lastStopStamp;
    public boolean closed;

    @Override
    public final Object compareItems(Continuation block, Continuation continuation) {
        DraggableState gatewayClient = this.owner;
        DragDeltaTask task = new DragDeltaTask(block, this, null, 23);
        Object outcome = ((Session) gatewayClient.session).run(InputMode.UserInput, new SessionStateCollector(gatewayClient, task, null), continuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (outcome != coroutineSingletons) {
            outcome = unitValue;
        }
        // Any outcome that did not suspend collapses to Unit, so the caller never sees the
        // session's own return value.
        return outcome == coroutineSingletons ? outcome : unitValue;
    }

    @Override
    public final void onBufferedUpdate(long j) {
        if (this.isAttached) {
            ContentFunction contentFunction = StreamDefaults.onStart;
            // Nothing is launched while lastStartStamp still equals StreamDefaults.onStart.
            if (!Equality.areEqual(this.lastStartStamp, contentFunction)) {
                CoroutineScope scope = getCoroutineScope();
                StreamUpdateTask task = new StreamUpdateTask(this, j, null, 0);
                Coroutines.launch(scope, null, CoroutineStart.UNDISPATCHED, task, 1);
            }
        }
    }

    @Override
    public final void onSessionReady(long j) {
        if (this.isAttached) {
            ContentFunction contentFunction = StreamDefaults.onStop;
            // The same gate as above, using lastStopStamp and StreamDefaults.onStop, with task
            // variant 1.
            if (!Equality.areEqual(this.lastStopStamp, contentFunction)) {
                CoroutineScope scope = getCoroutineScope();
                StreamUpdateTask task = new StreamUpdateTask(this, j, null, 1);
                Coroutines.launch(scope, null, CoroutineStart.UNDISPATCHED, task, 1);
            }
        }
    }

    @Override
    public final boolean isReady() {
        return this.ready;
    }

    public TurnScope(Transform transform, boolean z, EventFlowHolder eventFlowHolder, Orientation orientation) {
        super(transform, z, eventFlowHolder, orientation);
    }
}
