/*
 * Suspend block with three variants that share one SyncManager. Variant 0 wipes account-related
 * state across the manager's stores, while variants 1 and 2 only flush preferences. invoke builds
 * a fresh instance through create and immediately runs its body with the unit value. Each store is
 * reset inside a block synchronized on that store, and its persisted entry is cleared by putting
 * null under its key.
 */
package app.core;

import java.util.LinkedHashSet;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class ClearStateCoroutine extends SuspendBlock implements Function2<Object, Object, Object> {
    public final int variant;
    public final SyncManager syncManager;

    public ClearStateCoroutine(SyncManager syncManager, Continuation continuation2, int i) {
        super(2, continuation2);
        this.variant = i;
        this.syncManager = syncManager;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        CoroutineScope viewModelOwner = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        // Every case builds a new instance with this variant and runs it at once with the unit
        // value as the resume argument.
        switch (i) {
            case 0:
                ((ClearStateCoroutine) create(viewModelOwner, continuation2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((ClearStateCoroutine) create(viewModelOwner, continuation2)).invokeSuspend(unit);
                return unit;
            default:
                ((ClearStateCoroutine) create(viewModelOwner, continuation2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override // app.core.SuspendBlock
    public final Continuation create(Object obj, Continuation continuation2) {
        // The copy keeps this variant and manager and takes the given continuation.
        int i = this.variant;
        SyncManager syncManager = this.syncManager;
        switch (i) {
            case 0:
                return new ClearStateCoroutine(syncManager, continuation2, 0);
            case 1:
                return new ClearStateCoroutine(syncManager, continuation2, 1);
            default:
                return new ClearStateCoroutine(syncManager, continuation2, 2);
        }
    }

    @Override // app.core.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // Rethrows if the resume value carries a failure, before anything is cleared.
                StoreRequestBuilder.throwOnFailure(obj);
                PersonaRepository personaRepository = this.syncManager.personaRepository;
                // The owner, the in-memory list and the stored copy change together under the
                // repository's lock.
                synchronized (personaRepository) {
                    personaRepository.ownerId = null;
                    personaRepository.personas = EmptyListValue.INSTANCE;
                    personaRepository.storage.put("torderel.bot.personas.v1", null);
                }
                MonitorRepository requestBuilder = this.syncManager.monitorStore;
                synchronized (requestBuilder) {
                    // Both monitor lists are set to the same empty list, and the notified-id set
                    // is replaced with a new empty set.
                    requestBuilder.ownerId = null;
                    EmptyListValue emptyList = EmptyListValue.INSTANCE;
                    requestBuilder.monitors = emptyList;
                    requestBuilder.entries = emptyList;
                    requestBuilder.seenIds = new LinkedHashSet();
                    ((StateHolder2) requestBuilder.storage).put("torderel.bot.monitors.v1", null);
                }
                GatewayClient gatewayClient = this.syncManager.searchClient;
                synchronized (gatewayClient) {
                    gatewayClient.endpoint = null;
                    ((StateHolder2) gatewayClient.storage).put("torderel.bot.search.endpoint", null);
                }
                ChatStore chatStore = this.syncManager.chatStore;
                synchronized (chatStore) {
                    // The revision is incremented in the same locked step that swaps in a fresh
                    // ChatDraftState and clears the stored history entry.
                    chatStore.revision++;
                    chatStore.state = new ChatDraftState();
                    ((StateHolder2) chatStore.store).put("ai.history.v1", null);
                }
                SyncManager syncManager = this.syncManager;
                // These stores are cleared only while a session exists. The group store, gateway
                // client and report holder are each skipped when null.
                if (syncManager.session != null) {
                    syncManager.primaryStore.clear();
                    this.syncManager.syncQueue.reset();
                    CollabGroupStore collabGroupStore = this.syncManager.groupStore;
                    if (collabGroupStore != null) {
                        collabGroupStore.clearGroups();
                    }
                    GatewayClient gatewayClient2 = this.syncManager.gatewayClient;
                    if (gatewayClient2 != null) {
                        gatewayClient2.clearSessions();
                    }
                    TypedHolder typedHolder = this.syncManager.reportHolder;
                    if (typedHolder != null) {
                        typedHolder.clearReport();
                    }
                }
                // This runs whether or not a session exists: account and profile state go to null
                // and preferences are released.
                this.syncManager.accountState.set(null);
                this.syncManager.profileState.setValue(null);
                this.syncManager.preferences.select(null);
                DevSession devSession = this.syncManager.devSession;
                // The dev session gets a new pending-share value and has its throttle cancelled.
                // Its state flow receives a new state built from the current session value, but
                // only if the flow currently holds null.
                devSession.pendingShare = "_pending_share";
                devSession.throttle.cancel(null);
                devSession.stateFlow.compareAndSet(null, new UnifiedShellState(Equality.listOfOne(devSession.session.value)));
                return UnitValue.INSTANCE;
            case 1:
                StoreRequestBuilder.throwOnFailure(obj);
                // Variants 1 and 2 behave identically: check for a failure, then flush
                // preferences.
                this.syncManager.preferences.flush();
                return UnitValue.INSTANCE;
            default:
                StoreRequestBuilder.throwOnFailure(obj);
                this.syncManager.preferences.flush();
                return UnitValue.INSTANCE;
        }
    }
}
