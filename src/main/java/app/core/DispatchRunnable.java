/*
 * When run, wraps task and callback in a CallbackRunnable and hands it to the dispatcher's
 * executor. mode decides which CallbackRunnable kind is created.
 */
package app.core;

public final class DispatchRunnable implements Runnable {
    public final ExecutorHolder dispatcher;
    public final Runnable task;
    public final Holder2 callback;
    public final int mode;

    public DispatchRunnable(ExecutorHolder dispatcher, Runnable runnable, Holder2 holder, int i) {
        this.mode = i;
        this.dispatcher = dispatcher;
        this.task = runnable;
        this.callback = holder;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Holder2 callback = this.callback;
        Runnable task = this.task;
        ExecutorHolder dispatcher = this.dispatcher;
        // mode 0 gives kind 0 and mode 1 gives kind 2. Any other mode gives kind 1, so mode 5 also
        // yields kind 1.
        switch (mode) {
            case 0 ->
                    dispatcher.executor.execute(new CallbackRunnable(task, callback, 0));
            case 1 ->
                    dispatcher.executor.execute(new CallbackRunnable(task, callback, 2));
            default ->
                    dispatcher.executor.execute(new CallbackRunnable(task, callback, 1));
        }
    }
}
