/*
 * The lengths a string field may have, first to last with a step, as JSON decoders check them
 * (ErrorReporter.readString).
 */
package app.core;

public final class LengthRule {
    public final int first;
    public final int last;
    public final int step;

    public LengthRule(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean contains(int length) {
        return length >= first && length <= last && (length - first) % step == 0;
    }
}
