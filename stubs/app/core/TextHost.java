/*
 * Stand-in for Compose animation's Transition as the bundled build renamed it: moves from the
 * state it is in (valueFlow) to a target state (targetStateHolder) and runs its child animations
 * (TransitionContent, in items) on the composition's frame clock until each reaches its target.
 * Without a frame clock a run ends at once on the targets. A drop-down menu (ChatUtils) and
 * AnimationHelpers.rememberTransition make one.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class TextHost {
    private final TransitionStateHolder transitionState;
    public final String label;
    public final MutableState valueFlow;
    public final ParcelableMutableState targetStateHolder;
    // Frame time at which the running segment started; Long.MIN_VALUE while nothing runs.
    public final AtomicLong timer = new AtomicLong(Long.MIN_VALUE);
    // Seeking: a caller sets the play time itself and the children take start and end at once.
    public final ParcelableMutableState enabled = new ParcelableMutableState(Boolean.FALSE, SnapshotMutationPolicy.STRUCTURAL);
    public final List<TransitionContent> items = new ArrayList<>();

    public TextHost(TransitionStateHolder transitionState, TextHost parent, String label) {
        this.transitionState = transitionState;
        this.label = label;
        this.valueFlow = transitionState.currentState;
        this.targetStateHolder = new ParcelableMutableState(transitionState.currentState.getValue(), SnapshotMutationPolicy.STRUCTURAL);
    }

    public Object getCurrentState() {
        return valueFlow.getValue();
    }

    public Object expected() {
        return targetStateHolder.getValue();
    }

    public boolean isActive() {
        return (Boolean) enabled.getValue();
    }

    public Segment getSegment() {
        return new Segment(getCurrentState(), expected());
    }

    public Segment getTransition() {
        return getSegment();
    }

    // The longest child animation, in nanoseconds.
    public Object compute() {
        long max = 0;
        for (TransitionContent item : items) {
            max = Math.max(max, item.durationNanos());
        }
        return max;
    }

    public void update(Object target, Composer composer, int flags) {
        animateTo(target, composer, flags);
    }

    // Sets the target and, while the transition is not settled, keeps its frame loop running.
    public void animateTo(Object target, Composer composer, int flags) {
        if (isActive()) {
            return;
        }
        transitionState.targetState.setValue(target);
        targetStateHolder.setValue(target);
        boolean running = !Equality.equal(getCurrentState(), target) || timer.get() != Long.MIN_VALUE;
        composer.startReplaceGroup(1951115890);
        if (running) {
            Effects.launched(composer, TransitionFrames.frameLoop(this), this);
        }
        composer.endReplaceGroup();
    }

    // One frame of the running segment; false once every child has reached its target.
    boolean onFrame(long frameNanos) {
        if (timer.get() == Long.MIN_VALUE) {
            timer.set(frameNanos);
        }
        boolean done = true;
        for (TransitionContent item : new ArrayList<>(items)) {
            done &= item.onFrame(frameNanos);
        }
        if (done) {
            settle();
        }
        return !done;
    }

    void endAll() {
        for (TransitionContent item : new ArrayList<>(items)) {
            item.onFrame(Long.MAX_VALUE);
        }
        settle();
    }

    private void settle() {
        timer.set(Long.MIN_VALUE);
        valueFlow.setValue(expected());
    }

    public void removeAnimation(Object animation) {
        items.remove(animation);
    }

    public void onDisposeTransition() {
        timer.set(Long.MIN_VALUE);
    }

    // The segment a transition runs: the state it leaves and the one it goes to.
    public static final class Segment implements PairMatcher {
        private final Object start;
        private final Object end;

        Segment(Object start, Object end) {
            this.start = start;
            this.end = end;
        }

        public Object getStart() {
            return start;
        }

        public Object getEnd() {
            return end;
        }

        @Override
        public Object first() {
            return start;
        }

        @Override
        public Object second() {
            return end;
        }
    }
}
