/*
 * Work posted to the main thread that runs a block once.
 */
package app.core;

public final class PendingRunnable implements Runnable {
    public final Runnable block;

    public PendingRunnable(Runnable block) {
        this.block = block;
    }

    @Override
    public final void run() {
        block.run();
    }
}
