/*
 * Stands in for kotlinx.coroutines' DispatchedTask: a task an event loop queues and runs.
 */
package app.core;

public interface QueuedTask extends Runnable {
}
