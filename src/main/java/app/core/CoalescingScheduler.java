/*
 * Lets many coroutines wait for one frame value while the producer is triggered only once per
 * round. awaitFrame queues a transform and continuation under the lock and bumps a packed counter;
 * the caller that takes the waiter count from 0 to 1 runs the producer. deliver then applies every
 * queued transform to the value and resumes each waiter. A producer failure is stored and fails
 * every current and later waiter.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.IntRef;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.CoroutineContext;
import kotlin.Result.Failure;
import kotlin.coroutines.Continuation;

public final class CoalescingScheduler implements FrameClock {
    /**
     * Set by the first producer failure and never cleared afterward.
     */
    public Throwable failure;
    public final Object lock = new Object();
    public final ProvidedValue producer;
    // Low 27 bits count waiting callers, bits 27-30 hold the generation.
    public final IntCounter counter = new IntCounter(0);
    /**
     * Two lists that are swapped on each delivery, so the list being resumed is never the one that
     * new waiters join.
     */
    public ItemQueue queue = new ItemQueue();
    public ItemQueue spare = new ItemQueue();

    public CoalescingScheduler(ProvidedValue producer) {
        this.producer = producer;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextElementDefaults.plus(this, context);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    public final void deliver(long value) {
        synchronized (lock) {
            ItemQueue batch = queue;
            queue = spare;
            spare = batch;
            AtomicInteger count = counter;
            int prev;
            do {
                prev = count.get();
            } while (!count.compareAndSet(prev, ((((prev >>> 27) & 0xF) + 1) & 0xF) << 27));
            for (int i = 0; i < batch.size; ++i) {
                QueuedItem item = (QueuedItem)batch.get(i);
                Transform op = item.transform;
                if (op != null) {
                    CancellableCall cc = item.completer;
                    if (cc != null) {
                        Object result;
                        try {
                            result = op.transform(value);
                        } catch (Throwable e) {
                            // A throwing transform resumes only its own waiter, with a Failure,
                            // and the rest of the batch still runs.
                            result = new Failure(e);
                        }
                        cc.resume(result);
                    }
                }
            }
            batch.clear();
        }
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return ContextElementDefaults.minusKey(this, key);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return ContextElementDefaults.get(this, key);
    }

    @Override
    public final Object awaitFrame(Transform op, Continuation $completion) {
        CancellableCall cc = new CancellableCall(1, CoroutineUtils.intercepted($completion));
        cc.initCancellability();
        QueuedItem item = new QueuedItem();
        item.transform = op;
        item.completer = cc;
        IntRef seq = new IntRef();
        seq.element = -1;
        boolean leader;
        synchronized (lock) {
            if (failure != null) {
                cc.resume(new Failure(failure));
                return cc.getResult();
            }
            AtomicInteger count = counter;
            int cur;
            int updated;
            do {
                cur = count.get();
                updated = cur + 1;
            } while (!count.compareAndSet(cur, updated));
            // From generation 4 with no waiters, updated becomes generation 4 with count 1, so
            // leader is true and seq is 4. The next caller sees count 2 and only waits.
            leader = (updated & 0x07FF_FFFF) == 1;
            seq.element = (updated >>> 27) & 0xF;
            queue.add(item);
        }
        // The cancellation action receives the item, this scheduler and the generation seen at
        // enqueue time.
        cc.invokeOnCancellation(new CounterReleaseAction(item, this, seq));
        if (leader) {
            Throwable e = null;
            ProvidedValue call = producer;
            try {
                // The producer runs outside the lock.
                call.call();
            } catch (Throwable e1) {
                e = e1;
            }
            if (e != null) {
                synchronized (lock) {
                    // Only the first failure is kept: every waiter queued so far is resumed with
                    // it, the queue is emptied, and the counter is reset the same way deliver does
                    // it.
                    if (failure == null) {
                        failure = e;
                        ItemQueue fq = queue;
                        Object[] items = fq.elements;
                        int fs = fq.size;
                        int fi = 0;
                        while (fi < fs) {
                            QueuedItem queued = (QueuedItem)items[fi];
                            fi++;
                            CancellableCall fc = queued.completer;
                            if (fc != null) {
                                fc.resume(new Failure(e));
                            }
                        }
                        queue.clear();
                        AtomicInteger count = counter;
                        int prev;
                        do {
                            prev = count.get();
                        } while (!count.compareAndSet(prev, ((((prev >>> 27) & 0xF) + 1) & 0xF) << 27));
                    }
                }
            }
        }
        return cc.getResult();
    }
}
