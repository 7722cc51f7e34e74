/*
 * Stand-in for the Compose runtime's Recomposer: drives the compositions of the main looper.
 * Writes to snapshot state are gathered and, at the next frame (a message on the main looper),
 * handed to each composition, which runs again the scopes that read them; waiters on the frame
 * clock (withFrameNanos, animations) are resumed first with the frame time. A frame that only
 * animations wait for comes one frame interval later, so a paused looper in a test runs it when
 * its clock moves on. Effects run in effectContext: on the main looper, with the frame clock. The
 * clock is the first commit's CoalescingScheduler, whose first waiter asks for that frame
 * (ProvidedValue 26, through takeFrameAwaiter).
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import androidx.compose.runtime.LooperDispatcher;
import java.util.ArrayList;
import java.util.Set;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class Recomposer implements CompositionContext {
    static final long FRAME_MILLIS = 16;
    private static Recomposer main;

    public final Object stateLock = new Object();
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(RecomposerState.Idle);
    public Throwable closeCause;
    // The job of a recompose loop that runs this Recomposer (SuspendTask2 routine 13); its frames
    // run as looper messages, so none does unless one is started.
    public kotlinx.coroutines.Job runnerJob;
    // The running Recomposers, as a persistent ordered set (sl2) that recompose loops add to.
    public static final MutableStateFlow y = StateFlowKt.MutableStateFlow(sl2.EMPTY);
    public final CoalescingScheduler frameClock;
    public final CoroutineContext effectContext;
    private final Handler handler;
    private final ArrayList<CompositionCore> compositions = new ArrayList<>();
    private final Set<Object> changed = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    // The frame is a message on the looper, FRAME_LATER while only clock waiters want it. Whether
    // one is due is read from the queue itself: a looper that drops its messages (as tests do
    // between them) leaves no frame that is thought to be coming and never does.
    private static final int FRAME = 1;
    private static final int FRAME_LATER = 2;
    private final Runnable unregisterWrites;

    public Recomposer(Looper looper) {
        handler = new Handler(looper, message -> {
            runFrame();
            return true;
        });
        frameClock = new CoalescingScheduler(new ProvidedValue(26, this));
        effectContext = new LooperDispatcher(handler).plus(frameClock).plus(SupervisorKt.SupervisorJob(null));
        unregisterWrites = SnapshotKt.registerGlobalWriteObserver(state -> {
            synchronized (stateLock) {
                changed.add(state);
            }
            scheduleFrame(true);
            return kotlin.Unit.INSTANCE;
        });
    }

    // The Recomposer of the main looper (a new one when tests give the process a new looper).
    public static Recomposer getMain() {
        synchronized (Recomposer.class) {
            if (main == null || main.handler.getLooper() != Looper.getMainLooper()) {
                if (main != null) {
                    main.unregisterWrites.run();
                }
                main = new Recomposer(Looper.getMainLooper());
            }
            return main;
        }
    }

    @Override
    public Recomposer getRecomposer() {
        return this;
    }

    @Override
    public hl2 getCompositionLocals() {
        return hl2.EMPTY;
    }

    // The compositions that this Recomposer drives.
    public final ArrayList<CompositionCore> knownCompositions() {
        synchronized (stateLock) {
            return new ArrayList<>(compositions);
        }
    }

    // Sets the state from the frames due: pending work while one is, else idle.
    public final void deriveStateLocked() {
        synchronized (stateLock) {
            state.setValue(handler.hasMessages(FRAME) || handler.hasMessages(FRAME_LATER) ? RecomposerState.PendingWork : RecomposerState.Idle);
        }
    }

    final void register(CompositionCore composition) {
        synchronized (stateLock) {
            compositions.add(composition);
        }
    }

    final void unregister(CompositionCore composition) {
        synchronized (stateLock) {
            compositions.remove(composition);
        }
    }

    // The waiter to resume at a frame, for a recompose loop that waits for work, once a clock
    // waiter makes work pending. This Recomposer runs its frames as looper messages instead, so no
    // loop ever waits: the clock waiter's frame is scheduled here.
    public final ResumableSink takeFrameAwaiter() {
        scheduleFrame(false);
        return null;
    }

    public final void scheduleFrame() {
        scheduleFrame(true);
    }

    // A frame for recomposition comes at once; one only for clock waiters after a frame interval.
    private void scheduleFrame(boolean now) {
        synchronized (stateLock) {
            if (handler.hasMessages(FRAME) || !now && handler.hasMessages(FRAME_LATER)) {
                return;
            }
            handler.removeMessages(FRAME_LATER);
            state.setValue(RecomposerState.PendingWork);
            if (now) {
                handler.sendEmptyMessage(FRAME);
            } else {
                handler.sendEmptyMessageDelayed(FRAME_LATER, FRAME_MILLIS);
            }
        }
    }

    private void runFrame() {
        ArrayList<Object> states;
        ArrayList<CompositionCore> all;
        synchronized (stateLock) {
            states = new ArrayList<>(changed);
            changed.clear();
            all = new ArrayList<>(compositions);
        }
        frameClock.deliver(SystemClock.uptimeMillis() * 1_000_000L);
        if (!states.isEmpty()) {
            for (CompositionCore c : all) {
                c.statesChanged(states);
            }
        }
        for (CompositionCore c : all) {
            if (c.hasInvalidations()) {
                c.recompose();
            }
        }
        boolean more = false;
        synchronized (stateLock) {
            for (CompositionCore c : compositions) {
                more |= c.hasInvalidations();
            }
            more |= !changed.isEmpty();
            if (!handler.hasMessages(FRAME) && !handler.hasMessages(FRAME_LATER)) {
                state.setValue(RecomposerState.Idle);
            }
        }
        if (more) {
            scheduleFrame(true);
        } else if ((frameClock.counter.get() & 0x07FF_FFFF) != 0) {
            // Clock waiters are counted in the low 27 bits.
            scheduleFrame(false);
        }
    }
}
