/*
 * The job a launch gives (iq1.u) under its letter name: the served Job, cancelled through rr1.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class ni3 implements rr1 {
    public final Job job;

    public ni3(Job job) {
        this.job = job;
    }

    @Override
    public void c(CancellationException cause) {
        job.cancel(cause);
    }

    @Override
    public void z(CancellationException cause) {
        job.cancel(cause);
    }
}
