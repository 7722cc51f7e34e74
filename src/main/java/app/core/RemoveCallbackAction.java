/*
 * Cancels a task posted to the dispatcher's Android Handler. dispose removes every pending post of
 * that task (kotlinx.coroutines' DisposableHandle of a delayed post), and does nothing if it
 * has already run or been removed.
 */
package app.core;

public final class RemoveCallbackAction implements kotlinx.coroutines.DisposableHandle {
    public final HandlerDispatcher dispatcher;
    public final Runnable callback;

    public RemoveCallbackAction(HandlerDispatcher handlerDispatcher, Runnable scheduledTask) {
        this.dispatcher = handlerDispatcher;
        this.callback = scheduledTask;
    }

    @Override
    public final void dispose() {
        Runnable task = this.callback;
        this.dispatcher.handler.removeCallbacks(task);
    }
}
