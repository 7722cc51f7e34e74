/*
 * Sets the presence field of a ChatSessionManager's gateway state to online or offline, but only
 * while the captured sessionId and epoch still equal the manager's connectEpoch and generation. If
 * either differs, the job does nothing. invoke builds a fresh job through create and runs its body
 * once. The first offline run also sets done and, if pending is set, schedules a retry for the
 * session.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Marks the gateway state online or offline if the session and generation still match. */
public final class StatusSyncJob extends SuspendBlock implements Function2<Object, Object, Object> {
    public final int sessionId;
    public final ChatSessionManager host;
    public final int epoch;
    public final boolean online;
    public final Flag done;
    public final Flag pending;
    public StatusSyncJob(int sessionId, ChatSessionManager host, int epoch, boolean online, Flag done, Flag pending, Continuation continuation) {
        super(2, continuation);
        this.sessionId = sessionId;
        this.host = host;
        this.epoch = epoch;
        this.online = online;
        this.done = done;
        this.pending = pending;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        StatusSyncJob job = (StatusSyncJob) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        job.invokeSuspend(unitValue);
        return unitValue;
    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) { return new StatusSyncJob(sessionId, host, epoch, online, done, pending, continuation); }
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        int i = sessionId;
        ChatSessionManager chatSessionManager = host;
        // A mismatch on either counter skips the state update and both flags entirely.
        if (i == chatSessionManager.connectEpoch && epoch == chatSessionManager.generation) {
            StateCell mutableStateFlow = chatSessionManager.stateFlow;
            Object value;
            boolean z;
            do {
                value = mutableStateFlow.getValue();
                z = online;
            } while (!mutableStateFlow.compareAndSet(value, GatewayState.copy((GatewayState) value, null, z ? PresenceState.ONLINE : PresenceState.OFFLINE, null, null, 0, null, null, null, 0, null, null, null, false, false, false, 0L, 0L, null, null, false, null, 0, 16777211)));
            // done makes this offline branch run at most once across jobs sharing that flag.
            if (!z && !done.value) {
                done.value = true;
                if (pending.value) {
                    chatSessionManager.scheduleRetry(i);
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
