/*
 * Two suspend actions share one InteractionNode: mode 0 starts an interaction and mode 1 ends it.
 * Both update node.activeInteraction at once and, when an interactionSource exists, emit the
 * matching event from a coroutine launched in the node's scope, so the caller never waits for the
 * emission. invoke builds a fresh copy bound to the given continuation and runs its body directly.
 * The body has no suspension points, so invoke returns the unit value.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class SessionToggleCoroutine extends SuspendBlock implements Function2<Object, Object, Object> {
    public final int mode;
    public final InteractionNode owner;

    public SessionToggleCoroutine(InteractionNode interactionNode, Continuation continuation2, int i) {
        super(2, continuation2);
        this.mode = i;
        this.owner = interactionNode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        UnitValue a = UnitValue.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation d = (Continuation) obj2;
        switch (i) {
            case 0:
                {
                    ((SessionToggleCoroutine) create(scope, d)).invokeSuspend(a);
                    return a;
                }
            default:
                {
                    ((SessionToggleCoroutine) create(scope, d)).invokeSuspend(a);
                    return a;
                }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        int i = this.mode;
        InteractionNode node = this.owner;
        switch (i) {
            case 0:
                // The copy keeps this instance's mode and node; only the continuation is new.
                return new SessionToggleCoroutine(node, continuation2, 0);
            default:
                return new SessionToggleCoroutine(node, continuation2, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        UnitValue a = UnitValue.INSTANCE;
        InteractionNode node = this.owner;
        switch (i) {
            case 0:
                ResultChecks.throwOnFailure(obj);
                // Starting while an interaction is active does nothing, so repeated start calls
                // emit a single event.
                if (node.activeInteraction == null) {
                    EmptyCallback interaction = new EmptyCallback();
                    EventFlowHolder l = node.interactionSource;
                    if (l != null) {
                        Coroutines.launch(node.coroutineScope(), null, null, new EmitInteraction(l, interaction, null, 1), 3);
                    }
                    // Recorded even without an interactionSource, so a later end call still finds
                    // and clears it.
                    node.activeInteraction = interaction;
                }
                return a;
            default:
                ResultChecks.throwOnFailure(obj);
                EmptyCallback active = node.activeInteraction;
                if (active != null) {
                    // The end event wraps the active interaction, pairing it with the start that
                    // created it.
                    HostWrapper hk = new HostWrapper(active);
                    EventFlowHolder l1 = node.interactionSource;
                    if (l1 != null) {
                        Coroutines.launch(node.coroutineScope(), null, null, new EmitInteraction(l1, hk, null, 2), 3);
                    }
                    // Cleared so a second end call finds nothing and emits nothing.
                    node.activeInteraction = null;
                }
                return a;
        }
    }
}
