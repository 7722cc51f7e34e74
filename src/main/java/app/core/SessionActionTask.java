/*
 * Runs one of eight session actions against a pod, chosen by the kind value given at construction;
 * every branch first checks the AttachmentList scope and then returns UnitValue.INSTANCE. Kinds 0,
 * 3 and 6 send PAUSE, and kinds 1, 4 and any other value send WAKE, through
 * SessionController.dispatchAction. Kinds 2 and 5 first require an active scope, then atomically
 * add the pod id to the controller's ChatState.sessionIds and launch work on the controller's
 * scope. Kind 2 starts a SessionCoroutine and kind 5 starts a CacheLoadJob, and both hand the
 * launched job to trackJob.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SessionActionTask implements Supplier2 {
    public final int kind;
    public final AttachmentList scope;
    public final SessionController manager;
    public final ComputePod request;

    public SessionActionTask(AttachmentList scope, SessionController manager, ComputePod request, int kind) {
        this.kind = kind;
        this.request = request;
        this.scope = scope;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        // Branches differ only in the check they call and in what they dispatch or launch, so
        // adding a kind means adding a case here; any unlisted value falls through to the WAKE
        // default.
        switch (this.kind) {
            case 0: {
                ComputePod compute = this.request;
                AttachmentList scopeManager = this.scope;
                SessionController sessionManager = this.manager;
                // The scope check runs before dispatch, so a failing check stops the branch before
                // any action is sent.
                AttachChecks.assertAttached(scopeManager);
                sessionManager.dispatchAction(compute.podId, SessionAction.PAUSE);
                return UnitValue.INSTANCE;
            }
            case 1: {
                ComputePod compute = this.request;
                AttachmentList scopeManager = this.scope;
                SessionController sessionManager = this.manager;
                AttachChecks.assertAttached(scopeManager);
                sessionManager.dispatchAction(compute.podId, SessionAction.WAKE);
                return UnitValue.INSTANCE;
            }
            case 2: {
                ComputePod compute = this.request;
                AttachmentList scopeManager = this.scope;
                SessionController sessionManager = this.manager;
                // Only kinds 2 and 5 call assertActive instead of assertAttached, because these
                // two change shared state and launch jobs.
                AttachChecks.assertActive(scopeManager);
                String podId = compute.podId;
                // A closed controller never has its state touched; only a LaunchTask2 is launched
                // in that case.
                if (sessionManager.closed) {
                    Launcher.launch(sessionManager.scope, null, null, new LaunchTask2(2, null, 4), 3);
                } else {
                    MutableStateFlow stateFlow = sessionManager.stateFlow;
                    Object previous;
                    ChatState previousValue;
                    // Add the id to the state unless it is already there
                    do {
                        // Each pass rereads the current state and retries compareAndSet until no
                        // other writer has changed stateFlow in between. If the id is already
                        // present, the unchanged state is written back, so the loop still ends.
                        previous = stateFlow.getValue();
                        previousValue = (ChatState) previous;
                    } while (!stateFlow.compareAndSet(previous,
                            previousValue.sessionIds.contains(podId) ? previousValue
                            : ChatState.copy(previousValue, false, false, null, null, CollectionOps.add(previousValue.sessionIds, podId), false, false, null, null, null,
                            null, 2527)));
                    // After the loop, previousValue is the snapshot that the successful
                    // compareAndSet replaced. If it already held the id, another caller added it
                    // first, and no new job is started for the same pod.
                    if (previousValue.sessionIds.contains(podId)) {
                        Launcher.launch(sessionManager.scope, null, null, new LaunchTask2(2, null, 5), 3);
                    } else {
                        // The job gets the key handoff:<podId>; for pod p1 that is handoff:p1.
                        String sessionKey = "handoff:".concat(podId);
                        sessionManager.track(Launcher.launch(sessionManager.scope, null, null, new SessionCoroutine(sessionManager, sessionKey, podId, null, 10), 3));
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                ComputePod compute = this.request;
                AttachmentList scopeManager = this.scope;
                SessionController sessionManager = this.manager;
                AttachChecks.assertAttached(scopeManager);
                sessionManager.dispatchAction(compute.podId, SessionAction.PAUSE);
                return UnitValue.INSTANCE;
            }
            case 4: {
                ComputePod compute = this.request;
                AttachmentList scopeManager = this.scope;
                SessionController sessionManager = this.manager;
                AttachChecks.assertAttached(scopeManager);
                sessionManager.dispatchAction(compute.podId, SessionAction.WAKE);
                return UnitValue.INSTANCE;
            }
            case 5: {
                ComputePod compute = this.request;
                AttachmentList scopeManager = this.scope;
                SessionController sessionManager = this.manager;
                // Same closed check, compare-and-set loop and duplicate test as kind 2, but the
                // launch codes are different and the new-id path loads through CacheLoadJob.
                AttachChecks.assertActive(scopeManager);
                String podId = compute.podId;
                if (sessionManager.closed) {
                    Launcher.launch(sessionManager.scope, null, null, new LaunchTask2(2, null, 2), 3);
                } else {
                    MutableStateFlow stateFlow = sessionManager.stateFlow;
                    Object previous;
                    ChatState previousValue;
                    // Add the id to the state unless it is already there
                    do {
                        previous = stateFlow.getValue();
                        previousValue = (ChatState) previous;
                    } while (!stateFlow.compareAndSet(previous,
                            previousValue.sessionIds.contains(podId) ? previousValue
                            : ChatState.copy(previousValue, false, false, null, null, CollectionOps.add(previousValue.sessionIds, podId), false, false, null, null, null,
                            null, 3551)));
                    // A true value means the id was already in the state before this call, so no
                    // CacheLoadJob is launched.
                    boolean contains = previousValue.sessionIds.contains(podId);
                    CoroutineScope launchScope = sessionManager.scope;
                    if (contains) {
                        Launcher.launch(launchScope, null, null, new LaunchTask2(2, null, 3), 3);
                    } else {
                        // Passing the launched job to trackJob lets the controller keep hold of
                        // it, just as kind 2 does.
                        sessionManager.track(Launcher.launch(launchScope, null, null, new CacheLoadJob(sessionManager, podId, null, 1), 3));
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                ComputePod compute = this.request;
                AttachmentList scopeManager = this.scope;
                SessionController sessionManager = this.manager;
                AttachChecks.assertAttached(scopeManager);
                sessionManager.dispatchAction(compute.podId, SessionAction.PAUSE);
                return UnitValue.INSTANCE;
            }
            // Kind 7 and every unexpected kind land here and send WAKE.
            default: {
                ComputePod compute = this.request;
                AttachmentList scopeManager = this.scope;
                SessionController sessionManager = this.manager;
                AttachChecks.assertAttached(scopeManager);
                sessionManager.dispatchAction(compute.podId, SessionAction.WAKE);
                return UnitValue.INSTANCE;
            }
        }
    }
}
