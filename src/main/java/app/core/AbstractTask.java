/*
 * A task that runs its body once when run; the flag says whether it may run on another thread.
 */
package app.core;

public abstract class AbstractTask implements Runnable {
    public final boolean async;

    protected AbstractTask(boolean async) {
        this.async = async;
    }

    public abstract void runTask();

    @Override
    public void run() {
        runTask();
    }
}
