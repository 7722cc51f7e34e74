/*
 * Cancels a job when the owner it is tied to goes away.
 */
package app.core;

public final class JobDisposer implements Disposable {
    public final OwnerScope owner;
    public final kotlinx.coroutines.Job job;
    public final int kind;

    public JobDisposer(OwnerScope owner, kotlinx.coroutines.Job job, int kind) {
        this.owner = owner;
        this.job = job;
        this.kind = kind;
    }

    @Override
    public final void run() {
        job.cancel(null);
    }
}
