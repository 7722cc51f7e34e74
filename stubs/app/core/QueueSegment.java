/*
 * Stands in for kotlinx.coroutines' LockFreeTaskQueueCore: one fixed-size ring of queued tasks.
 * `state` packs the head index (bits 0-29), the tail index (bits 30-59), a frozen bit (60) and a
 * closed bit (61). A full segment freezes: addTask and removeFirst then tell the queue to move on
 * to nextSegment, which holds the same tasks in twice the room. The steps are synchronized on
 * the segment, which keeps the packed state consistent for the queue's lock-free reads.
 */
package app.core;

public final class QueueSegment {
    public static final Object REMOVED = new ba1("REMOVE_FROZEN", 0);
    public static final long stateOffset = vq.offsetOf(QueueSegment.class, "state");

    private static final int INDEX_MASK = 0x3fffffff;
    private static final long FROZEN = 1L << 60;
    private static final long CLOSED = 1L << 61;

    private volatile long state;
    private final int capacity;
    private final boolean singleConsumer;
    private final Object[] array;
    private QueueSegment next;

    public QueueSegment(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.array = new Object[capacity];
    }

    private static int head(long state) {
        return (int) (state & INDEX_MASK);
    }

    private static int tail(long state) {
        return (int) ((state >> 30) & INDEX_MASK);
    }

    private static long pack(long flags, int head, int tail) {
        return flags | ((long) tail << 30) | head;
    }

    // 0 when added, 1 when this segment is frozen (move on and retry), 2 when the queue is closed.
    public synchronized int addTask(Object task) {
        long current = this.state;
        if ((current & CLOSED) != 0) {
            return 2;
        }
        if ((current & FROZEN) != 0) {
            return 1;
        }
        int head = head(current);
        int tail = tail(current);
        if (((tail - head) & INDEX_MASK) >= this.capacity) {
            this.state = current | FROZEN;
            return 1;
        }
        this.array[tail % this.capacity] = task;
        this.state = pack(current & (FROZEN | CLOSED), head, (tail + 1) & INDEX_MASK);
        return 0;
    }

    // The oldest task, null when empty, or REMOVED when this segment is frozen.
    public synchronized Object removeFirst() {
        long current = this.state;
        if ((current & FROZEN) != 0) {
            return REMOVED;
        }
        int head = head(current);
        int tail = tail(current);
        if (head == tail) {
            return null;
        }
        int slot = head % this.capacity;
        Object task = this.array[slot];
        this.array[slot] = null;
        this.state = pack(current & (FROZEN | CLOSED), (head + 1) & INDEX_MASK, tail);
        return task;
    }

    // Closes the queue; false when this segment is frozen and the next one must be closed.
    public synchronized boolean isClosed() {
        long current = this.state;
        if ((current & FROZEN) != 0) {
            return false;
        }
        this.state = current | CLOSED;
        return true;
    }

    // Freezes this segment and returns the one that carries its tasks on.
    public synchronized QueueSegment nextSegment() {
        long current = this.state | FROZEN;
        this.state = current;
        if (this.next == null) {
            QueueSegment larger = new QueueSegment(this.capacity * 2, this.singleConsumer);
            int head = head(current);
            int tail = tail(current);
            int count = 0;
            for (int i = head; i != tail; i = (i + 1) & INDEX_MASK) {
                larger.array[count++] = this.array[i % this.capacity];
            }
            larger.state = pack(current & CLOSED, 0, count);
            this.next = larger;
        }
        return this.next;
    }
}
