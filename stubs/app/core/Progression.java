/*
 * Stand-in for Kotlin's IntProgression as the bundled build renamed it: first, last (the last value
 * actually reached) and step.
 */
package app.core;

public final class Progression {
    public final int first;
    public final int last;
    public final int step;

    public Progression(int first, int end, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.step = step;
        // The last value is the one the steps from first actually reach before passing end.
        if (step > 0) {
            this.last = first >= end ? end : end - (int) mod((long) end - first, step);
        } else {
            this.last = first <= end ? end : end + (int) mod((long) first - end, -step);
        }
    }

    private static long mod(long a, long b) {
        long m = a % b;
        return m >= 0 ? m : m + b;
    }

    public final boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }
}
