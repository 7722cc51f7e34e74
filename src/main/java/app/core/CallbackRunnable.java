/*
 * Runs a dispatched task on the executor it was handed to; kind tells which dispatch made it.
 */
package app.core;

public final class CallbackRunnable implements Runnable {
    public final Runnable task;
    public final Holder2 callback;
    public final int kind;

    public CallbackRunnable(Runnable task, Holder2 callback, int kind) {
        this.task = task;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.task.run();
    }
}
