/*
 * Holds the executor that dispatched callbacks run on.
 */
package app.core;

import java.util.concurrent.Executor;

public class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}
