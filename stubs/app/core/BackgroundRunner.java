/*
 * Stand-in for OkHttp's task runner as the bundled build names it: the shared runner hands out
 * queues of background tasks, and a queue's a() cancels what still waits on it. Nothing here
 * schedules a pool's clean-up, so a queue holds only what is put on it.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public final class BackgroundRunner {
    public static final BackgroundRunner shared = new BackgroundRunner();

    public Queue newQueue() {
        return new Queue();
    }

    public static final class Queue {
        final List<Future<?>> waiting = new ArrayList<>();

        /** Cancels every task of this queue that has not run yet. */
        public synchronized void a() {
            for (Future<?> future : waiting) {
                future.cancel(false);
            }
            waiting.clear();
        }
    }
}
