/*
 * Stands in for Firebase's direct executor: runs each task at once on the calling thread.
 */
package app.core;

import java.util.concurrent.Executor;

public enum InlineExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
