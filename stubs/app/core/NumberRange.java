/*
 * Stands in for Kotlin's IntRange: the progression from first to last by one.
 */
package app.core;

public final class NumberRange extends NumberProgression {
    public NumberRange(int first, int last, int step) {
        super(first, last, step);
    }

    public boolean contains(int value) {
        return first <= value && value <= last;
    }
}
