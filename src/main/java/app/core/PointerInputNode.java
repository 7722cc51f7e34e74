/*
 * Bridges pointer events to coroutines that suspend while waiting for them. onPointerEvent records
 * each event and starts a handler coroutine the first time one arrives. It then hands the event to
 * dispatchPointerChanges, which resumes the waiters that awaitPointerEvent queued for the matching
 * pass. The node remembers the last event that still had a change not matched by
 * isOrientationFlipped, so dispatchQueued can replay it with every pointer released. Reset, cancel
 * and detach each cancel the running job.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

import app.core.bt0;
import app.core.co2;
import app.core.sb1;
import app.core.tn2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class PointerInputNode extends BaseModifierNode implements NamedTypeMarker, bt0, co2, NodeHandle {
    /**
     * Scratch list for one dispatch: waiters are copied in under the lock, resumed outside it, and
     * cleared afterwards.
     */
    public final CommandQueue cancelQueue;
    public Object key1;
    public Object key2;
    public PointerInputEventHandler handler;
    public final CommandQueue eventQueue;
    // Lock guarding eventQueue.
    public final CommandQueue queueAlias;

    /**
     * The last event with at least one change not matched by isOrientationFlipped, or null
     * otherwise. dispatchQueued consumes it.
     */
    public tn2 lastChanges;
    /**
     * The latest event from the Initial pass, or the release event built by dispatchQueued.
     */
    public tn2 currentChanges;

    /**
     * Null until the first event arrives, and null again after cancelPointerJob.
     */
    public Job pendingJob;

    public long lastTimestamp;

    public PointerInputNode(Object key1, Object key2, PointerInputEventHandler handler) {
        this.key1 = key1;
        this.key2 = key2;
        this.handler = handler;
        this.currentChanges = PointerInputs.DEFAULT_PARAMS;
        this.eventQueue = new CommandQueue(0, new PendingInput[16]);
        this.queueAlias = this.eventQueue;
        this.cancelQueue = new CommandQueue(0, new PendingInput[16]);
        this.lastTimestamp = 0L;
    }

    @Override
    public final void onReset() {
        cancelPointerJob();
    }

    @Override
    public final void onCancel() {
        cancelPointerJob();
    }

    /**
     * Clearing the field lets the next onPointerEvent launch a fresh job.
     */
    public final void cancelPointerJob() {
        if (this.pendingJob != null) {
            this.pendingJob.cancel(new PointerResetException("Pointer input was reset", 2));
            this.pendingJob = null;
        }
    }

    @Override
    public final float getDensity() {
        return OrderUtils.nodeOf(this).getDensity().getDensity();
    }

    @Override
    public final float getFontScale() {
        return OrderUtils.nodeOf(this).getDensity().getFontScale();
    }

    /**
     * Queues a PendingInput for the given completion and returns the a30 result, which waits until
     * a dispatch resumes it. The input's coroutine starts while the lock is held, and the
     * PendingCancelHandler is registered only after that.
     */
    public final Object awaitPointerEvent(sb1 completion, Continuation continuation) {
        CancellableCall c = new CancellableCall(1, CoroutineUtils.intercepted(continuation));
        c.initialize();
        PendingInput input = new PendingInput(this, c);
        synchronized (this.queueAlias) {
            this.eventQueue.add(input);
            Continuation frame = CoroutineUtils.intercepted(CoroutineUtils.createCoroutine(input, input, completion));
            UnitValue dummy = UnitValue.INSTANCE;
            new CoroutineStarter(frame).resume(dummy);
        }
        c.invokeOnCancellation(new PendingCancelHandler(0, input));
        return c.getResult();
    }

    @Override
    public final void onDetach() {
        cancelPointerJob();
    }

    @Override
    public final void onPointerEvent(tn2 pointerEvent, LoadPhase pass, long bounds) {
        PointerInputChange change;
        this.lastTimestamp = bounds;
        // Only the Initial pass replaces currentChanges.
        if (pass == LoadPhase.Initial) {
            this.currentChanges = pointerEvent;
        }
        // The job is launched UNDISPATCHED, before this event is dispatched.
        if (this.pendingJob == null) {
            CoroutineScope parentScope = getCoroutineScope();
            NavigationTask task = new NavigationTask(this, null, 18);
            this.pendingJob = Coroutines.launch(parentScope, null, CoroutineStart.UNDISPATCHED, task, 1);
        }
        dispatchPointerChanges(pointerEvent, pass);
        List changes = pointerEvent.getChanges();
        int i = 0;
        int size = changes.size();
        // The event is kept unless every change matches the check.
        while (true) {
            if (i >= size) {
                change = null;
                break;
            } else if (CollabUtilsKt.isOrientationFlipped((PointerInputChange) changes.get(i))) {
                i++;
            } else {
                change = (PointerInputChange) changes.get(i);
                break;
            }
        }
        // Example: an empty change list, or two changes that both match isOrientationFlipped, set
        // lastChanges to null. A single unmatched change keeps the whole event.
        this.lastChanges = change != null ? pointerEvent : null;
    }

    /**
     * Resumes each queued waiter whose phase equals pass, nulling its continuation first so each
     * registration resumes at most once.
     */
    public final void dispatchPointerChanges(tn2 event, LoadPhase pass) {
        synchronized (this.queueAlias) {
            this.cancelQueue.addAll(this.cancelQueue.size, this.eventQueue);
        }
        try {
            switch (pass.ordinal()) {
                // Ordinals 0 and 2 resume waiters first to last. Any ordinal other than 0, 1 or 2
                // throws UnknownPhaseException.
                case 0:
                case 2: {
                    CommandQueue queue = this.cancelQueue;
                    Object[] content = queue.items;
                    int size = queue.size;
                    for (int index = 0; index < size; index++) {
                        PendingInput it = (PendingInput) content[index];
                        if (pass == it.phase) {
                            a30 continuation = it.continuation;
                            if (continuation != null) {
                                it.continuation = null;
                                continuation.resume(event);
                            }
                        }
                    }
                    break;
                }
                case 1: {
                    // The Main pass walks the waiters in reverse order.
                    CommandQueue queue = this.cancelQueue;
                    int index = queue.size - 1;
                    Object[] content2 = queue.items;
                    if (index >= content2.length) {
                        break;
                    } else {
                        for (; -1 < index; index--) {
                            PendingInput it2 = (PendingInput) content2[index];
                            if (pass == it2.phase) {
                                a30 continuation2 = it2.continuation;
                                if (continuation2 != null) {
                                    it2.continuation = null;
                                    continuation2.resume(event);
                                }
                            }
                        }
                        break;
                    }
                }
                default:
                    throw new UnknownPhaseException();
            }
        } finally {
            // The list is cleared even when a resume throws, so no waiter carries over into the
            // next dispatch.
            this.cancelQueue.clear();
        }
    }

    @Override
    public final void dispatchQueued() {
        int index;
        boolean needsPassInjection;
        // Does nothing unless lastChanges exists and at least one of its changes is pressed.
        if (this.lastChanges != null) {
            List changes = this.lastChanges.getChanges();
            index = 0;
            int size = changes.size();
            while (true) {
                if (index >= size) {
                    needsPassInjection = false;
                    break;
                } else if (!((PointerInputChange) changes.get(index)).pressed) {
                    index++;
                } else {
                    needsPassInjection = true;
                    break;
                }
            }
        } else {
            return;
        }
        if (!needsPassInjection) {
            return;
        }
        // Replays the last event with every pointer released, through all three passes.
        tn2 lastEvent = this.lastChanges;
        int index2 = 0;
        List lastChangeList = lastEvent.getChanges();
        ArrayList released = new ArrayList(lastChangeList.size());
        int size2 = lastChangeList.size();
        while (index2 < size2) {
            PointerInputChange it = (PointerInputChange) lastChangeList.get(index2);
            // Each copy is unpressed and takes its previous time, position and pressed state from
            // the original. It has a scroll delta of 0 and starts consumed exactly when the
            // original was pressed.
            released.add(new PointerInputChange(it.pointerId, it.uptimeMillis, it.position, false, it.pressure, it.uptimeMillis, it.position, it.pressed, it.pressed, it.type, 0L));
            index2++;
        }
        tn2 cancelEvent = new tn2(released, null);
        this.currentChanges = cancelEvent;
        dispatchPointerChanges(cancelEvent, LoadPhase.Initial);
        dispatchPointerChanges(cancelEvent, LoadPhase.Main);
        dispatchPointerChanges(cancelEvent, LoadPhase.Final);
        // Cleared so the release is replayed only once.
        this.lastChanges = null;
    }
}
