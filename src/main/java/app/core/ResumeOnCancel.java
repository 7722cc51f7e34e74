/*
 * Completion handler for one child job. When the child finishes, it tries to make the parent wait
 * on the next child. If no child accepts, it closes the finishing state's list and looks again
 * before finalizing the parent with the stored proposed value.
 */
package app.core;

public final class ResumeOnCancel
        extends JobNode {
    public final JobSupportCore androidIntentActionBatteryCheckingChanged;
    public final FinishingState ephemeralStore2;
    public final ChildJobHandle streamAdapterItems0;
    public final Object tokenTaskRequestRaw;

    public ResumeOnCancel(JobSupportCore job, FinishingState state, ChildJobHandle child, Object object) {
        this.androidIntentActionBatteryCheckingChanged = job;
        this.ephemeralStore2 = state;
        this.streamAdapterItems0 = child;
        this.tokenTaskRequestRaw = object;
    }

    @Override
    public final boolean isOnCancelling() {
        // Returns false, so this handler is registered for completion, not for cancellation.
        return false;
    }

    @Override
    public final void invoke(Throwable throwable) {
        ChildJobHandle child = this.streamAdapterItems0;
        ChildJobHandle next = JobSupportCore.nextChild(child);
        JobSupportCore job = this.androidIntentActionBatteryCheckingChanged;
        FinishingState state = this.ephemeralStore2;
        Object object = this.tokenTaskRequestRaw;
        // Once a later child accepts the wait, the handler stops there. Only when none accepts
        // does it close the list with code 2 and search once more.
        if (next == null || !job.tryWaitForChild(state, next, object)) {
            state.list.close(new IntHolder(2), 2);
            ChildJobHandle next2 = JobSupportCore.nextChild(child);
            if (next2 == null || !job.tryWaitForChild(state, next2, object)) {
                // Nothing is left to wait for, so the final state is computed from the finishing
                // state and the proposed value, and the job completes with it.
                job.afterCompletion(job.finalState(state, object));
                return;
            }
        }
    }
}
