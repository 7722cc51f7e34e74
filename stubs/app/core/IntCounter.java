/*
 * An atomic int, as the frame clock keeps its waiter count and generation.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public final class IntCounter extends AtomicInteger {
    public IntCounter(int initial) {
        super(initial);
    }
}
