/*
 * Counts active uses in a single long and keeps a lazily created queue whose tasks runNext runs
 * one at a time on the calling thread. Once a plain use has been counted, the count dropping to
 * zero or below triggers shutdown.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class TaskDispatcher extends CoroutineDispatcher {
  public static final int DEFAULT_COUNT;
  public long activeCount;
  public boolean shutdownRequested;
  public TaskQueue queue;

  static {
    DEFAULT_COUNT = 0;
  }

  // Unconfined uses are counted in the upper 32 bits.
  public final void decrementCount(boolean unconfined) {
    // Example: one plain and one unconfined use give 4294967297. Removing the unconfined use
    // leaves 1, and removing the plain one leaves 0, which calls shutdown.
    long delta;
    if (unconfined) {
      delta = 4294967296L;
    } else {
      delta = 1L;
    }

    this.activeCount = this.activeCount - delta;
    if (this.activeCount <= 0L && this.shutdownRequested) {
      this.shutdown();
    }
  }

  public final void enqueue(QueuedTask task) {
    TaskQueue queue = this.queue;
    if (queue == null) {
      queue = new TaskQueue();
      this.queue = queue;
    }

    queue.addLast(task);
  }

  public abstract long pendingCount();

  public abstract void shutdown();


  public final void incrementCount(boolean unconfined) {
    long delta;
    if (unconfined) {
      delta = 4294967296L;
    } else {
      delta = 1L;
    }

    this.activeCount = delta + this.activeCount;
    if (!unconfined) {
      // Only plain uses set this flag, so decrementCount never shuts down a dispatcher that has
      // seen only unconfined uses.
      this.shutdownRequested = true;
    }
  }

  public final boolean runNext() {
    TaskQueue queue = this.queue;
    if (queue != null) {
      QueuedTask task = (QueuedTask) (queue.isEmpty() ? null : queue.removeFirst());
      if (task != null) {
        task.run();
        return true;
      }
    }
    return false;
  }
}
