/*
 * Stands in for Kotlin's IntProgression: from first to last by step.
 */
package app.core;

public class NumberProgression {
    public final int first;
    public final int last;
    public final int step;

    public NumberProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
