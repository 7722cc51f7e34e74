/*
 * Stand-in for the Compose runtime's effects, as the screens call them with a composer: a
 * launched effect runs its suspending block in the composition's effect context (the main looper
 * with the frame clock) from the pass that stores it until it leaves the composition, and again
 * from the start when a key changes; a disposable effect runs its effect then and its Disposable
 * when it leaves or a key changes; rememberScope makes a coroutine scope cancelled when it leaves.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.CoroutineScope;

public final class Effects {
    private Effects() {
    }

    static final class Launched extends JobHolder implements RememberObserver {
        final CoroutineContext context;
        final Function2 block;
        Job job;

        Launched(CoroutineContext context, Function2 block) {
            super(context);
            this.context = context;
            this.block = block;
        }

        @Override
        public void onRemembered() {
            if (job != null) {
                job.cancel(null);
            }
            job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }

        @Override
        public void onForgotten() {
            if (job != null) {
                job.cancel(null);
                job = null;
            }
        }

        @Override
        public void onAbandoned() {
            onForgotten();
        }
    }

    static final class DisposableEffect implements RememberObserver {
        final Transform effect;
        Disposable onDispose;

        DisposableEffect(Transform effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            onDispose = (Disposable) effect.transform(EffectScope.INSTANCE);
        }

        @Override
        public void onForgotten() {
            if (onDispose != null) {
                onDispose.dispose();
                onDispose = null;
            }
        }

        @Override
        public void onAbandoned() {
        }
    }

    // A coroutine scope of the composition's effect context, cancelled when it leaves.
    static final class Scope implements CoroutineScope, RememberObserver {
        final CoroutineContext context;

        Scope(CoroutineContext parent) {
            this.context = parent.plus(JobKt.Job((Job) parent.get(Job.Key)));
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            return context;
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            CoroutineScopeKt.cancel(this, null);
        }

        @Override
        public void onAbandoned() {
            onForgotten();
        }
    }

    private static boolean changedKeys(Composer composer, Object[] keys) {
        boolean changed = false;
        for (Object key : keys) {
            changed |= composer.changed(key);
        }
        return changed;
    }

    private static void keep(Composer composer, int group, Object[] keys, java.util.function.Supplier<Object> make) {
        composer.startReplaceGroup(group);
        boolean changed = changedKeys(composer, keys);
        Object kept = composer.rememberedValue();
        if (changed || kept == Composer.EMPTY) {
            composer.updateRememberedValue(make.get());
        }
        composer.endReplaceGroup();
    }

    public static void launched(Composer composer, Function2 block, Object... keys) {
        CoroutineContext context = composer.getApplyCoroutineContext();
        keep(composer, 1036442245, keys, () -> new Launched(context, block));
    }

    public static void disposable(Composer composer, Transform effect, Object... keys) {
        keep(composer, -1371986847, keys, () -> new DisposableEffect(effect));
    }

    public static CoroutineScope rememberScope(Composer composer) {
        return new Scope(composer.getApplyCoroutineContext());
    }

    // collectAsState: a state that holds the flow's latest value while the call stays in the
    // composition, starting from initial.
    public static ParcelableMutableState collectAsState(Flow flow, Object initial, Composer composer) {
        composer.startReplaceGroup(-1439883919);
        boolean changed = composer.changed(flow);
        Object kept = composer.rememberedValue();
        if (changed || kept == Composer.EMPTY) {
            kept = new ParcelableMutableState(initial, SnapshotMutationPolicy.STRUCTURAL);
            composer.updateRememberedValue(kept);
        }
        ParcelableMutableState state = (ParcelableMutableState) kept;
        FlowCollector collector = (value, continuation) -> {
            state.setValue(value);
            return kotlin.Unit.INSTANCE;
        };
        launched(composer, (Function2) (scope, continuation) -> flow.collect(collector, (Continuation) continuation), flow);
        composer.endReplaceGroup();
        return state;
    }

    public static ParcelableMutableState collectAsState(StateFlow flow, Composer composer) {
        return collectAsState(flow, flow.getValue(), composer);
    }
}
