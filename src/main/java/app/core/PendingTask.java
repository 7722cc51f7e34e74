/*
 * A deferred piece of work that an action runs.
 */
package app.core;

public interface PendingTask {
    void run();
}
