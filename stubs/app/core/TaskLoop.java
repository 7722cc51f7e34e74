/*
 * Stands in for OkHttp's TaskRunner as its worker loop (DispatchTask 2) reads it: the tasks due
 * to run, taken first in, first out (poll), run one at a time (execute) on threads of its
 * backend's executor, with the logger its timing lines go to.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class TaskLoop {
    public static final Logger logger = Logger.getLogger(TaskLoop.class.getName());

    public final Backend backend = new Backend();
    private final ArrayDeque<ScheduledTask> due = new ArrayDeque<>();

    public synchronized void schedule(ScheduledTask task) {
        due.addLast(task);
    }

    public synchronized ScheduledTask poll() {
        return due.pollFirst();
    }

    public void execute(ScheduledTask task) {
        task.block.run();
    }

    /** Where the loop's threads come from. */
    public static final class Backend {
        public final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L,
                TimeUnit.SECONDS, new SynchronousQueue<>());
    }
}
