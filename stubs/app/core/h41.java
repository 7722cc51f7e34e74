/*
 * Stands in for kotlinx.coroutines' DelayedTaskQueue: the heap of an event loop's delayed tasks,
 * with `c` the base time that no queued task is set earlier than.
 */
package app.core;

public final class h41 extends wv3 {
    public long c;

    public h41(long timeNow) {
        this.c = timeNow;
    }
}
