/*
 * Cancels a task posted to the dispatcher's Android Handler. dispose removes every pending post of
 * that ScheduledTask, and does nothing if it has already run or been removed.
 */
package app.core;

public final class RemoveCallbackAction implements DisposeAction {
    public final HandlerDispatcher dispatcher;
    public final ScheduledTask callback;

    public RemoveCallbackAction(HandlerDispatcher handlerDispatcher, ScheduledTask scheduledTask) {
        this.dispatcher = handlerDispatcher;
        this.callback = scheduledTask;
    }

    @Override
    public final void dispose() {
        ScheduledTask task = this.callback;
        this.dispatcher.handler.removeCallbacks(task);
    }
}
