/*
 * Coordinates pod and privacy actions over one ChatState held in a MutableStateFlow. Each public
 * action first rewrites the state in a compare-and-set retry loop, so concurrent callers never
 * lose each other's updates, and then launches a coroutine in scope to do the work. track keeps
 * every launched job in jobs so that close can cancel them all. refresh also keeps its latest job
 * in currentJob and tags it with an id from requestCounter, so a newer refresh replaces an older
 * one. Once closed is set, every action launches a LaunchTask2 instead and leaves the state alone.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class SessionController {

                public final ComputeClient config;
    public final CoroutineScope scope;
    public final CoroutineContext context;
    public final Transform dispatcher;
    public final Clock clock;
    public final Supplier2 ioScope;
    public final Supplier2 mainScope;
    public final MutableStateFlow<ChatState> stateFlow;
    public final StateHolder3 stateHolder;
    /**
     * Jobs launched through track; close takes a snapshot of this set and cancels every job in it.
     */
    public final ConcurrentHashMap.KeySetView jobs;
        /**
         * Latest refresh job. It is swapped atomically so that only one refresh stays active, and
         * close sets it to null.
         */
        public final AtomicReference currentJob;
    /**
     * Counts refresh requests: the value after each increment becomes that request's id, and close
     * advances it once more.
     */
    public final AtomicLong requestCounter;
                /**
                 * Volatile, so a close on one thread is seen by actions called on another.
                 */
                public volatile boolean closed;
    public final ChatStore repository;

                /**
                 * Returns fallback when candidate equals best, and candidate otherwise. With best
                 * A and fallback B, candidate A gives B and candidate C gives C.
                 */
                public static final ConnectConfig selectOther(ConnectConfig best, ConnectConfig fallback, ConnectConfig candidate) {
                return candidate.equals(best) ? fallback : candidate;
        }

    /**
     * Replaces the pod whose id matches targetPodId, but only while its pendingTarget is still the
     * expected one, compared by identity. A pod whose pending target has since changed is kept.
     */
    public static final List replacePod(PodStatus expectedStatus, ComputePod replacement, String targetPodId, List pods) {
        // With either argument null, the input list itself is returned rather than a new one.
        if (expectedStatus == null || replacement == null) {
            return pods;
        }
            ArrayList $this$mapTo$iv$iv = new ArrayList<>(CollectionUtils2.collectionSize(pods, 10));
        Iterator iterator = pods.iterator();
            while (iterator.hasNext()) {
                                ComputePod item$iv$iv = (ComputePod) iterator.next();
            // Example: pods [p1 WAKING, p2], target p1 and expected WAKING give [replacement, p2].
            // Expected PAUSING gives both original pods in a new list.
            $this$mapTo$iv$iv.add((item$iv$iv.podId.equals(targetPodId) && item$iv$iv.status == expectedStatus) ? replacement : item$iv$iv);
        }
        return $this$mapTo$iv$iv;
    }

                /**
                 * nativeId is handed to ChatStore and mainScope is stored as is; neither is
                 * null-checked here.
                 */
                public SessionController(ComputeClient api, CoroutineScope scope, CoroutineContext ioDispatcher, UriHandler mainDispatcher, Clock clock, kotlin.jvm.functions.Function0 mainScope, StateHolder2 storage, String nativeId) {
                ScopeFactory scopeFactory = new ScopeFactory(6);
                // These getClass calls make a null argument fail at construction with a
                // NullPointerException.
                api.getClass();
                scope.getClass();
                ioDispatcher.getClass();
                mainDispatcher.getClass();
                clock.getClass();
                storage.getClass();
        this.config = api;
        this.scope = scope;
        this.context = ioDispatcher;
        this.dispatcher = mainDispatcher;
        this.clock = clock;
        this.ioScope = scopeFactory;
        this.mainScope = mainScope::invoke;
        // The state starts as a fresh ChatState, the same value close resets to.
        MutableStateFlow mutableStateFlow = ComposeUi.createStateFlow(new ChatState());
        this.stateFlow = mutableStateFlow;
        this.stateHolder = new StateHolder3(mutableStateFlow);
        ConcurrentHashMap.KeySetView concurrentSet = ConcurrentHashMap.newKeySet();
        concurrentSet.getClass();
        this.jobs = concurrentSet;
                // No refresh job exists until the first refresh.
                AtomicReference atomicReference = new AtomicReference<>(null);
        this.currentJob = atomicReference;
                AtomicLong atomicLong = new AtomicLong(0L);
        this.requestCounter = atomicLong;
                ChatStore chatStore = new ChatStore(storage, nativeId, clock);
        this.repository = chatStore;
    }

        /**
         * Starts a refresh and returns its job. keepMessage decides whether the current message
         * survives the optimistic state change.
         */
        public final Job refresh(boolean keepMessage) {
                if (this.closed) {
            // After close, this returns a LaunchTask2 job, so callers still get a job but no
            // refresh is requested.
            return Coroutines.launch(this.scope, null, null, new LaunchTask2(2, null, 10), 3);
        }
                final long requestId = this.requestCounter.incrementAndGet();
                            MutableStateFlow notes = this.stateFlow;
        Object expected;
        ChatState current;
        // Retries until the flow holds this copy: the leading flag is set true, and message is
        // kept only when keepMessage is true and cleared to null otherwise.
        do {
            expected = notes.getValue();
            current = (ChatState) expected;
        } while (!notes.compareAndSet(expected, ChatState.copy$default(current, true, false, null, null, null, false, false, null, keepMessage ? current.message : null, null, null, 3581)));
                // Launched lazily so that it is tracked, installed as currentJob and given its
                // completion listener before its body can run.
                Job refreshJob = Coroutines.launch(this.scope, null, CoroutineStart.LAZY, new ConnectionStateUpdater(this, requestId, keepMessage, null), 1);
        track(refreshJob);
            // Whatever refresh was current is cancelled, so a quick second call leaves only the
            // newest one running.
            Job prev = (Job) this.currentJob.getAndSet(refreshJob);
            if (prev != null) {
                prev.cancel(null);
        }
            // Listener variant 0 watches the end of this refresh; track has already attached
            // variant 1 for the jobs set.
            refreshJob.invokeOnCompletion(new JobCleanupHandler(this, refreshJob, 0));
        refreshJob.start();
        return refreshJob;
    }

    /**
     * Whether the account's screens use the pods now; becoming active loads them.
     */
    public volatile boolean active;

    public final void setActive(boolean active) {
        boolean started = active && !this.active;
        this.active = active;
        if (started && !this.closed) {
            refresh(false);
        }
    }

    public final void close() {
        // Set before any cancelling so that actions arriving during shutdown take the closed path.
        this.closed = true;
            // Moves the counter past every id already handed out, so no earlier refresh's id
            // equals the current count.
            this.requestCounter.incrementAndGet();
        Job prev = (Job) this.currentJob.getAndSet(null);
            if (prev != null) {
            prev.cancel(null);
        }
                // Iterates over a copy and clears the live set first, so later changes to jobs do
                // not affect the cancel loop.
                Iterator iterator = CollectionUtils.toList(this.jobs).iterator();
            this.jobs.clear();
        while (iterator.hasNext()) {
                        ((Job) iterator.next()).cancel(null);
    }
        // Resets the state to a fresh ChatState.
        this.stateFlow.setValue(new ChatState());
    }

    /**
     * Marks podId as pending, optionally shows the target power state on the pod, and then
     * launches a FetchTask. A second action for a pod that is still pending is refused.
     */
    public final void dispatchAction(final String podId, final SessionAction action) {
            // A null podId throws here, before any state change.
            podId.getClass();
                if (this.closed) {
            Coroutines.launch(this.scope, null, null, new LaunchTask2(2, null, 6), 3);
            return;
        }
        PodStatus pendingTarget;
        // Ordinals 0, 1 and 3 map to RESUMING, PAUSING and RELEASING. Any other ordinal, such as 2,
        // sets no pending target and leaves the pod list as it is.
        switch (action.ordinal()) {
            case 0:
                pendingTarget = PodStatus.RESUMING;
                break;
            case 1:
                pendingTarget = PodStatus.PAUSING;
                break;
            case 3:
                pendingTarget = PodStatus.RELEASING;
                break;
            default:
                pendingTarget = null;
                break;
        }
        MutableStateFlow notes = this.stateFlow;
        Object expected;
        ChatState next;
        ChatState previous;
        do {
            expected = notes.getValue();
            next = (ChatState) expected;
            // A pod that is already pending leaves the state unchanged, so the compare-and-set
            // stores the same object.
            if (next.pending.contains(podId)) {
                previous = next;
            } else {
                List pods;
                if (pendingTarget == null) {
                    pods = next.snapshot.pods;
                } else {
                    Iterable $this$map$iv = next.snapshot.pods;
                    ArrayList destination$iv$iv2 = new ArrayList<>(CollectionUtils2.collectionSize($this$map$iv, 10));
                    for (ComputePod it : (Iterable<ComputePod>) $this$map$iv) {
                        // Only the matching pod is rebuilt, with every field copied and
                        // pendingTarget set; the other pods are added as the same objects.
                        if (it.podId.equals(podId)) {
                            it = new ComputePod(it.podId, it.podVersion, it.ownerKind, it.ownerId, it.ownerDisplayName, it.canManage, it.templateId, it.podKind, it.publicModelId, it.displayName, it.billingPeriod, it.isFixedTerm, pendingTarget, it.autoPauseIdle, it.maxRuntimeHours, it.periodIndex, it.periodStartedAt, it.periodEndsAt, it.lastActivityAt, it.pausedAt, it.stoppedDiskExpiresAt, it.releaseAt, it.statusDetail, it.supportsTools, it.supportsVision, it.supportsReasoning, it.contextLength, it.maxOutputTokens, it.hourlyPriceMicrousd, it.dailyPriceMicrousd, it.monthlyPriceMicrousd, it.reprovisionChargeMicrousd, it.gpuCount, it.expendStorageGb, it.exposedPorts, it.mappedPorts, it.jygpuImage, it.customerSshPubkeyFp, it.accessMode, it.allowMemberDesktop, it.exclusiveDesktop, it.createdAt, it.updatedAt);
                        }
                        destination$iv$iv2.add(it);
                    }
                    pods = destination$iv$iv2;
                }
                // podId is added to the pending set, which keeps insertion order.
                LinkedHashSet $this$toMutableSet$iv$iv = CollectionOps.plusElement(next.pending, podId);
                PodsSnapshot snapshot = PodsSnapshot.copy$default(next.snapshot, pods, null, 1019);
                previous = next;
                next = ChatState.copy$default(previous, false, false, snapshot, null, $this$toMutableSet$iv$iv, false, false, null, null, null, null, 2519);
            }
        } while (!notes.compareAndSet(expected, next));
        // previous is the state that the successful compare-and-set replaced, so this checks
        // whether this very call found the pod already pending.
        if (previous.pending.contains(podId)) {
            Coroutines.launch(this.scope, null, null, new LaunchTask2(2, null, 7), 3);
            return;
        }
        // Looks up the pod in the snapshot from before the pending mark. oldPod is null when no
        // pod has that id.
        Iterator iterator$iv = previous.snapshot.pods.iterator();
        Object item$iv;
        do {
            if (!iterator$iv.hasNext()) {
                item$iv = null;
                break;
            }
            item$iv = iterator$iv.next();
        } while (!((ComputePod) item$iv).podId.equals(podId));
        ComputePod oldPod = (ComputePod) item$iv;
        // Example: pod p7 with action kind k gives the key podAction:p7:k.
        String actionKey = "podAction:" + podId + ":" + action.kind;
        track(Coroutines.launch(this.scope, null, null, new FetchTask(this, actionKey, action, podId, pendingTarget, oldPod, null), 3));
    }

    /**
     * Requests privacy mode on or off. Turning it off is refused while the config still lists
     * pods; otherwise the config is updated optimistically and a ConnectJob is launched.
     */
    public final void setPrivacy(final boolean enabled) {
        if (this.closed) {
            Coroutines.launch(this.scope, null, null, new LaunchTask2(2, null, 11), 3);
            return;
        }
        // Disabling while pods are present records PRIVACY_ENFORCED as the reason and launches a
        // LaunchTask2 instead of a request.
        if (!((ChatState) this.stateFlow.getValue()).snapshot.config.pods.isEmpty() && !enabled) {
            MutableStateFlow $this$update$iv = this.stateFlow;
        while (true) {
                        Object ch$iv = $this$update$iv.getValue();
            if ($this$update$iv.compareAndSet(ch$iv, ChatState.copy$default((ChatState) ch$iv, false, false, null, null, null, false, false, null, null, PrivacyReason.PRIVACY_ENFORCED, null, 3071))) {
                break;
            }
        }
            Coroutines.launch(this.scope, null, null, new LaunchTask2(2, null, 12), 3);
            return;
        }
        MutableStateFlow notes = this.stateFlow;
        Object expected;
        ChatState oldState;
        ChatState updated;
        do {
            expected = notes.getValue();
            oldState = (ChatState) expected;
            // A closing state is left untouched, and the call is refused after the loop.
            if (oldState.closing) {
                updated = oldState;
            } else {
                                ConnectConfig config = oldState.snapshot.config;
                // The first flag becomes enabled or pods-present, and the second equals enabled.
                // Enabled true gives (true, true); false with no pods gives (false, false).
                ConnectConfig requested = ConnectConfig.copy$default(config, enabled || !config.pods.isEmpty(), enabled);
                updated = ChatState.copy$default(oldState, false, false, PodsSnapshot.copy$default(oldState.snapshot, null, requested, 895), null, null, false, true, null, null, null, null, 2423);
            }
        } while (!notes.compareAndSet(expected, updated));
            if (oldState.closing) {
            Coroutines.launch(this.scope, null, null, new LaunchTask2(2, null, 13), 3);
            return;
        }
                // requestedConfig is the config from before the update, and optimistic is
                // recomputed from it the same way as inside the loop, so the job receives both the
                // earlier config and the one now shown.
                ConnectConfig requestedConfig = oldState.snapshot.config;
                ConnectConfig optimistic = ConnectConfig.copy$default(requestedConfig, enabled || !requestedConfig.pods.isEmpty(), enabled);
                Long timeout = requestedConfig.timeout;
        // A null timeout counts as 0, so enabling without a timeout gives the key privacy:true:0.
        String actionKey = "privacy:" + enabled + ":" + (timeout != null ? timeout.longValue() : 0L);
        track(Coroutines.launch(this.scope, null, null, new ConnectJob(this, actionKey, enabled, timeout, optimistic, requestedConfig, null), 3));
        }

        /**
         * Adds the job to jobs before attaching listener variant 1, so the set already holds the
         * job whenever that listener runs.
         */
        public final void track(Job job) {
                this.jobs.add(job);
                job.invokeOnCompletion(new JobCleanupHandler(this, job, 1));
    }
}
