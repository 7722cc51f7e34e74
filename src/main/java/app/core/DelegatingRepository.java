/*
 * DataSource decorator that runs each operation on one fixed CoroutineContext. Every method wraps
 * its arguments in a small task object. It then passes that task and the caller's continuation to
 * Coroutines.withContext and returns whatever withContext returns. The task classes take a
 * trailing int that differs per method. For example, KeyedContinuation gets 0, 1 and 2 for
 * removeByKey, getByKey and fetchByKey, and CollectContinuation gets 1 and 2 for updateByKey and
 * collectWithKey.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.CoroutineContext;

public final class DelegatingRepository implements DataSource {
    public final DataSource delegate;
    public final CoroutineContext dispatcher;

    public DelegatingRepository(DataSource dataSource, CoroutineContext coroutineContext) {
        // Both arguments are null-checked with getClass, so a missing delegate or context fails at
        // construction rather than on first use.
        dataSource.getClass();
        coroutineContext.getClass();
        this.delegate = dataSource;
        this.dispatcher = coroutineContext;
    }

    @Override
    public final Object emitAll(RemoteTransfer remoteChatPayloadCompanion, Continuation continuation2) {
        ContinuationTask task = new ContinuationTask(this, remoteChatPayloadCompanion, null, 9);
        return Coroutines.withContext(this.dispatcher, task, continuation2);
    }

    @Override
    public final Object collectWithKey(String str, AssistantService assistantServ, Continuation3 continuation3) {
        CollectContinuation task = new CollectContinuation(this, str, assistantServ, null, 2);
        return Coroutines.withContext(this.dispatcher, task, continuation3);
    }

    @Override
    public final Object fetchByKey(String str, Continuation<? super DeviceRefresh> suspendLambda) {
        // fetchByKey and updateByKey receive a SuspendLambda as their continuation, while the
        // other methods receive a Continuation2 or Continuation3.
        KeyedContinuation task = new KeyedContinuation(this, str, null, 2);
        return Coroutines.withContext(this.dispatcher, task, suspendLambda);
    }

    @Override
    public final Object clearAll(Continuation<? super DeviceListResult> continuation3) {
        ClearAllTask task = new ClearAllTask(this, null, 15);
        return Coroutines.withContext(this.dispatcher, task, continuation3);
    }

    @Override
    public final Object removeByKey(String str, Continuation3 continuation3) {
        KeyedContinuation task = new KeyedContinuation(this, str, null, 0);
        return Coroutines.withContext(this.dispatcher, task, continuation3);
    }

    @Override
    public final Object getByKey(String str, Continuation<? super RemoteCommand> continuation3) {
        KeyedContinuation task = new KeyedContinuation(this, str, null, 1);
        return Coroutines.withContext(this.dispatcher, task, continuation3);
    }

    @Override
    public final Object updateByKey(String str, CommandSnapshot snapshot, Continuation<? super RemoteCommand> suspendLambda) {
        CollectContinuation task = new CollectContinuation(this, str, snapshot, null, 1);
        return Coroutines.withContext(this.dispatcher, task, suspendLambda);
    }
}
