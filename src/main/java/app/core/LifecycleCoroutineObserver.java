/*
 * Ties a coroutine to lifecycle events: the launch event starts SessionCoroutine over the
 * collector and action and keeps the job in the shared box, the cancel event cancels that job and
 * clears the box, and ON_DESTROY resumes the destroy signal.
 */
package app.core;

import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LifecycleCoroutineObserver implements RequestHandler {
    public final LifecycleEvent launchEvent;
    public final Box jobHolder;
    public final CoroutineScope dispatcher;
    public final LifecycleEvent cancelEvent;
    public final CompletionSignal destroyCallback;
    public final CollectTarget collector;
    public final Function2 action;

    public LifecycleCoroutineObserver(LifecycleEvent lifecycleEvent, Box box, CoroutineScope coroutineDispatcher, LifecycleEvent lifecycleEvent2, CompletionSignal completionSignal, CollectTarget collectTarget, Function2 function2) {
        this.launchEvent = lifecycleEvent;
        this.jobHolder = box;
        this.dispatcher = coroutineDispatcher;
        this.cancelEvent = lifecycleEvent2;
        this.destroyCallback = completionSignal;
        this.collector = collectTarget;
        this.action = function2;
    }

    @Override
    public final void handle(LifecycleOwner source, LifecycleEvent event) {
        Box box = this.jobHolder;
        if (event == this.launchEvent) {
            // The launch branch returns at once, so the later checks never run for that event.
            box.value = Coroutines.launch(this.dispatcher, null, null, new SessionCoroutine(this.collector, this.action, null, 25), 3);
            return;
        }
        if (event == this.cancelEvent) {
            Job activeJob = (Job) box.value;
            if (activeJob != null) {
                activeJob.cancel(null);
            }
            // The box is cleared even when no job was stored.
            box.value = null;
        }
        // Checked separately, so a cancel event that is also ON_DESTROY both cancels the job and
        // resumes the signal.
        if (event == LifecycleEvent.ON_DESTROY) {
            this.destroyCallback.resume(UnitValue.INSTANCE);
        }
    }
}
