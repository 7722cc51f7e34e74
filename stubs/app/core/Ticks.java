/*
 * Stand-in for the Compose runtime's thread id helper: the id of the running thread, which a
 * snapshot taken for one thread compares with later.
 */
package app.core;

public final class Ticks {
    private Ticks() {
    }

    public static long now() {
        return Thread.currentThread().getId();
    }
}
