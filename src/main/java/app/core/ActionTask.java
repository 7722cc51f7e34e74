/*
 * Packs up to seven captured objects into untyped slots and, when invoked, casts them back
 * according to kind and runs one state-changing action. The two typed constructors fix kind to 1
 * and 3 and scatter their arguments over the slots, and invoke reads each slot back by that same
 * mapping, so the two must change together. Kinds 0 and 2 come only through the general
 * constructor, whose caller must place objects of the types those cases cast to. Every branch
 * returns UnitValue.INSTANCE.
 */
package app.core;

import kotlin.jvm.internal.FunctionBase;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;

// Deferred UI action; kind selects which of the four actions runs.
public final class ActionTask implements Supplier2 {

    /**
     * Values 0, 1 and 2 pick their own case; every other value, including the 3 set by the invite
     * constructor, runs the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Stores the slots in argument order; a value of the wrong type for the chosen kind fails only
     * when invoke casts it.
     */
    public ActionTask(Object first, Object second, Object third, FunctionBase fourth, Object fifth, Object sixth, Object seventh, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * Slots are filled out of argument order (helper into sixth, predicate into fifth, invitePath
     * into seventh) to match what the default branch of invoke reads.
     */
    public ActionTask(CoroutineScope helper, MutableValueState waiting, MutableValueState newRecommended,
                      AuthSession group, AccountInfo2 inviteCode, String invitePath, MutableValueState predicate) {
        this.kind = 3;
        this.sixth = helper;
        this.first = waiting;
        this.second = newRecommended;
        this.third = group;
        this.fourth = inviteCode;
        this.seventh = invitePath;
        this.fifth = predicate;
    }

    public ActionTask(InboxRepository repository, CoroutineScope feed, MutableValueState scrollState,
                      MutableValueState nextContinuation, MutableValueState isLoading,
                      Flow3 moments, MutableValueState selectedMomentId) {
        this.kind = 1;
        this.first = repository;
        this.sixth = feed;
        this.second = scrollState;
        this.third = nextContinuation;
        this.fourth = isLoading;
        this.fifth = moments;
        this.seventh = selectedMomentId;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        String missingValue = null;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0: {
                AttachmentList attachments = (AttachmentList) this.first;
                CollectorTarget target = (CollectorTarget) this.second;
                ChatEntry config = (ChatEntry) this.third;
                Supplier2 q0 = (Supplier2) this.fourth;
                MutableState scope = (MutableState) this.fifth;
                CoroutineScope helper = (CoroutineScope) this.sixth;
                String str = (String) this.seventh;
                ActionEffects.prepare(attachments);
                DensityScale q = new DensityScale(config.text);
                target.collect(q);
                q0.invoke();
                ActionEffects.report(scope, helper, str);
                return unitValue;
            }
            case 1: {
                InboxRepository sharedViewModel = (InboxRepository) this.first;
                CoroutineScope feed = (CoroutineScope) this.sixth;
                MutableValueState send = (MutableValueState) this.second;
                MutableValueState share = (MutableValueState) this.third;
                MutableValueState viewMoment = (MutableValueState) this.fourth;
                Flow3 moments = (Flow3) this.fifth;
                MutableValueState selectedMomentId = (MutableValueState) this.seventh;
                // The check on send works as a guard: send becomes TRUE before the task launches,
                // so further invokes do nothing until something resets it, and nothing happens at
                // all while the controller is disabled.
                if (!((Boolean) send.getValue()) && sharedViewModel.controller.isEnabled()) {
                    send.setValue(Boolean.TRUE);
                    Boolean bool = Boolean.FALSE;
                    share.setValue(bool);
                    viewMoment.setValue(bool);
                    Coroutines.launch(feed, null, null,
                            new SuspendTask2(sharedViewModel, moments, share, selectedMomentId, send, null, 11), 3);
                }
                return unitValue;
            }
            case 2: {
                HealthState authManager = (HealthState) this.first;
                RecordEntry sideEffect = (RecordEntry) this.second;
                StateHolder2 handshakePayload = (StateHolder2) this.third;
                Transform snapshotStateList = (Transform) this.fourth;
                ValueState idText = (MutableValueState) this.fifth;
                ValueState roleText = (MutableValueState) this.sixth;
                MutableValueState setShowAtmosphereControls = (MutableValueState) this.seventh;

                // A non-null HealthState in first is used as is. Otherwise one is built from the
                // current id and role texts, the profile type and the payload pair, and both
                // payload fields are null when there is no payload, since missingValue is never
                // reassigned.
                if (authManager == null) {
                    HealthState result = new HealthState(new Request(
                            (String) idText.getValue(),
                            (String) roleText.getValue(),
                            sideEffect.type,
                            handshakePayload != null ? handshakePayload.primary : null,
                            handshakePayload != null ? handshakePayload.secondary : missingValue));
                    authManager = result;
                }
                
                // The pair of profile and HealthState is stored before the transform runs, and
                // both receive the same HealthState, whether it was passed in or just built.
                setShowAtmosphereControls.setValue(new Pair(sideEffect, authManager));
                snapshotStateList.transform(authManager);
                return unitValue;
            }
            default: {
                CoroutineScope helper = (CoroutineScope) this.sixth;
                MutableValueState waiting = (MutableValueState) this.first;
                MutableValueState newRecommended = (MutableValueState) this.second;
                AuthSession group = (AuthSession) this.third;
                AccountInfo2 configuration = (AccountInfo2) this.fourth;
                String xp = (String) this.seventh;
                MutableValueState bLeavingFriendSpace = (MutableValueState) this.fifth;
                // waiting turns TRUE and newRecommended turns FALSE before the search task
                // launches, and both states are also handed to SearchUpdate.
                waiting.setValue(Boolean.TRUE);
                newRecommended.setValue(Boolean.FALSE);
                Coroutines.launch(helper, null, null,
                        new SearchUpdate(group, configuration, xp, bLeavingFriendSpace, newRecommended, waiting, null, 9), 3);
                return unitValue;
            }
        }
    }
}
