/*
 * Runnable task that carries the time and blocking flag it passes to TimedRunnable. run delegates
 * to the wrapped block, and toString gives a form like "Task[Foo@<hex>, 5, Blocking]".
 */
package app.core;

public final class RunnableTask extends TimedRunnable {
    public final Runnable block;

    public RunnableTask(Runnable runnable, long time, boolean blocking) {
        super(time, blocking);
        this.block = runnable;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.block;
        sb.append(runnable.getClass().getSimpleName());
        sb.append('@');
        sb.append(JsonFieldReader.hexAddress(runnable));
        sb.append(", ");
        sb.append(this.time);
        sb.append(", ");
        return HashUtils.finish(sb, this.flag ? "Blocking" : "Non-blocking", ']');
    }
}
