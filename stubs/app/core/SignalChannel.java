/*
 * Stands in for a kotlinx.coroutines Channel of one slot as compiled Java code offers to it:
 * trySend takes the value when the slot is free and answers it, else answers a failed channel
 * result (ResultState).
 */
package app.core;

import java.util.concurrent.ArrayBlockingQueue;

public final class SignalChannel {
    private static final ResultState REFUSED = new ResultState() {
    };
    private final ArrayBlockingQueue<Object> slot = new ArrayBlockingQueue<>(1);

    public Object trySend(Object value) {
        return slot.offer(value) ? value : REFUSED;
    }
}
