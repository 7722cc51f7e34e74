/*
 * A wake-up signal raised through a channel of one slot: pending counts the signals raised, and
 * one that the channel refuses (a signal already waits) is taken back off the count
 * (SessionSuspendLambda 3).
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public final class SignalSource {
    public final SignalChannel channel = new SignalChannel();
    public final AtomicInteger pending = new AtomicInteger();
}
