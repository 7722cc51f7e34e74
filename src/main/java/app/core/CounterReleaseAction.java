/*
 * Completion handler that detaches a queued item from its task and continuation. It then releases
 * one count from the scheduler's shared counter, but only while the counter's tag still equals
 * this handler's key.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Ref.IntRef;

public final class CounterReleaseAction implements CompletionHandler {
    public final QueuedItem owner;
    public final CoalescingScheduler holder;
    public final IntRef key;

    public CounterReleaseAction(QueuedItem owner, CoalescingScheduler holder, IntRef key) {
        this.owner = owner;
        this.holder = holder;
        this.key = key;
    }

    @Override
    public final Object transform(Object input) {
        Throwable cause = (Throwable) input;
        owner.transform = null;
        owner.completer = null;
        AtomicInteger counter = holder.counter;
        int keyValue = key.element;
        int current;
        // Decrement only while the 4-bit tag in bits 27..30 still matches the key.
        do {
            current = counter.get();
        } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == keyValue ? current - 1 : current));
        return UnitValue.INSTANCE;
    }
}
