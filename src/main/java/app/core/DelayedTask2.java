/*
 * Timed task ordered by `nanoTime` inside an `h41` heap. `scheduleTask` inserts it while holding
 * both this task's lock and the heap's lock, `setHeap` records the heap, and `a()` removes it and
 * marks it disposed with the `cz3.E` marker. Once disposed, it cannot be scheduled or given a heap
 * again.
 */
package app.core;

public abstract class DelayedTask2 implements Runnable, Comparable, nx0 {
    private volatile Object _heap;

    public long nanoTime;

    public int index;

    public DelayedTask2(long j) {
        this.nanoTime = j;
        this.index = -1;
    }

    // Returns 0 when scheduled, 1 when the event loop is completed, 2 when already disposed
    public final synchronized int scheduleTask(long nowNanos, h41 delayed, i41 eventLoop) {
        if (this._heap == cz3.E) {
            return 2;
        }
        synchronized (delayed) {
            DelayedTask2[] tasks = delayed.a;
            DelayedTask2 first = tasks != null ? tasks[0] : null;
            // The event-loop flag is read with a volatile int read at offset `i41.Q`.
            if (vq.a.getIntVolatile(eventLoop, i41.Q) == 1) {
                return 1;
            }
            // An empty heap resets the heap's base time `c` to now.
            if (first == null) {
                delayed.c = nowNanos;
            } else {
                long j = first.nanoTime;
                // If the earliest queued task is already due, its time is used in place of now.
                // The base time only moves forward, because times are compared by the sign of
                // their difference.
                if (j - nowNanos < 0) {
                    nowNanos = j;
                }
                if (nowNanos - delayed.c > 0) {
                    delayed.c = nowNanos;
                }
            }
            // A task is never queued earlier than the base time. Example: with base 100 and
            // `nanoTime` 90, the task is set to 100.
            if (this.nanoTime - delayed.c < 0) {
                this.nanoTime = delayed.c;
            }
            delayed.a(this);
            return 0;
        }
    }

    @Override
    public final synchronized void a() {
        Object obj = this._heap;
        ba1 symbol = cz3.E;
        if (obj != symbol) {
            h41 heap = obj instanceof h41 ? (h41) obj : null;
            if (heap != null) {
                synchronized (heap) {
                    Object current = this._heap;
                    // Removal at `index` happens only when the stored heap reference is also a
                    // `wv3`; the marker is set either way.
                    if ((current instanceof wv3 ? (wv3) current : null) != null) {
                        heap.c(this.index);
                    }
                }
            }
            this._heap = symbol;
        }
    }

    public final void setHeap(h41 heap) {
        if (this._heap == cz3.E) {
            f5.s("Failed requirement.");
            return;
        }
        this._heap = heap;
    }

    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + "]";
    }

    @Override
    public final int compareTo(Object obj) {
        // The ordering uses the sign of the difference rather than comparing the raw values.
        long j = this.nanoTime - ((DelayedTask2) obj).nanoTime;
        if (j > 0) {
            return 1;
        }
        return j < 0 ? -1 : 0;
    }
}
