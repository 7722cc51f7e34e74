/*
 * Stand-in for Compose UI's Constraints(minWidth, maxWidth, minHeight, maxHeight) factory as
 * called with only the maximums given (the defaults mask marks the minimums left at 0).
 */
package app.core;

public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    public static long create(int maxWidth, int maxHeight, int defaults) {
        return Constraints.of(0, maxWidth, 0, maxHeight);
    }
}
