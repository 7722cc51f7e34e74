/*
 * A job's completion handler that stops tracking it: a monitor run (10) leaves its report
 * sender's active jobs once it ends.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

public final class JobCleanup implements Function1<Throwable, kotlin.Unit> {
    public final int kind;
    public final ReportSender sender;
    public final Job job;

    public JobCleanup(int kind, ReportSender sender, Job job) {
        this.kind = kind;
        this.sender = sender;
        this.job = job;
    }

    @Override
    public kotlin.Unit invoke(Throwable cause) {
        synchronized (sender) {
            sender.activeJobs.remove(job);
        }
        return kotlin.Unit.INSTANCE;
    }
}
