/*
 * Keeps a queue of pending requests that can be resumed together or cancelled together. The
 * constructor picks the array element type, starting at 16 slots: 1 gives a QueuedItem array, and
 * any other value gives a PendingRequest array.
 */
package app.core;

import kotlin.ranges.IntRange;

import java.util.concurrent.CancellationException;

public final class PendingRequests {
    public final CommandQueue queue;

    public PendingRequests(int i) {
        switch (i) {
            case 1:
                this.queue = new CommandQueue(0, new QueuedItem[16]);
                return;
            default:
                this.queue = new CommandQueue(0, new PendingRequest[16]);
                return;
        }
    }

    public void cancelAll(CancellationException cancellationException) {
        CommandQueue commandQueue = this.queue;
        int count = commandQueue.size;
        // The continuations are copied out first because each cancellation is expected to remove
        // its own request, which changes the queue during the loop. The check afterwards requires
        // the queue to be empty.
        ResumableSink[] sinks = new ResumableSink[count];
        for (int i2 = 0; i2 < count; i2++) {
            sinks[i2] = ((PendingRequest) commandQueue.content[i2]).continuation;
        }
        for (int i3 = 0; i3 < count; i3++) {
            sinks[i3].cancelWith(cancellationException);
        }
        if (commandQueue.size != 0) {
            Checks.fail("uncancelled requests present");
        }
    }

    public void resumeAll() {
        CommandQueue commandQueue = this.queue;
        // For size 0 the range runs from 0 to -1, so the loop is skipped and only clear runs.
        // Otherwise each request is resumed with Unit in queue order before the queue is cleared.
        IntRange range = Ranges.until(0, commandQueue.size);
        int i = range.getFirst();
        int last = range.getLast();
        if (i <= last) {
            while (true) {
                ((PendingRequest) commandQueue.content[i]).continuation.resumeWith(UnitValue.INSTANCE);
                if (i != last) {
                    i++;
                } else {
                    break;
                }
            }
        }
        commandQueue.clear();
    }
}
