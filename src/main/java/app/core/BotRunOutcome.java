/*
 * Immutable result of one bot run, holding a finish reason, the reply text and the trace of the
 * run. Equality and hashing cover all three fields, so two outcomes match only when each field
 * matches.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class BotRunOutcome {
    public final String finishReason;
    public final String reply;
    public final BotTrace trace;

    public BotRunOutcome(String finishReason, String reply, BotTrace trace) {
        this.finishReason = finishReason;
        this.reply = reply;
        this.trace = trace;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BotRunOutcome)) return false;
        BotRunOutcome o = (BotRunOutcome) other;
        return Intrinsics.areEqual(this.finishReason, o.finishReason) && Intrinsics.areEqual(this.reply, o.reply) && this.trace.equals(o.trace);
    }

    @Override
    public int hashCode() {
        // finishReason and trace are dereferenced directly, so hashCode throws on a null in either
        // of them. finishReason's hash times 31 is combined with reply by HashUtils.hashCombine,
        // and trace's hash is added to that.
        int result = HashUtils.hashCombine(this.finishReason.hashCode() * 31, this.reply, 31);
        return this.trace.hashCode() + result;
    }

    @Override
    public String toString() {
        return "BotRunOutcome(finishReason=" + this.finishReason + ", reply=" + this.reply + ", trace=" + this.trace + ")";
    }
}
