/*
 * Stand-in for Compose's FontWeight under the name most callers use, with the weights they read
 * (EMPHASIS, DEFAULT and NONE are the semi-bold of titles).
 */
package app.core;

public final class DispatcherMode implements ua1 {
    public static final DispatcherMode LIGHT = new DispatcherMode(300);
    public static final DispatcherMode NORMAL = new DispatcherMode(400);
    public static final DispatcherMode MEDIUM = new DispatcherMode(500);
    public static final DispatcherMode SEMI_BOLD = new DispatcherMode(600);
    public static final DispatcherMode BOLD = new DispatcherMode(700);
    public static final DispatcherMode EXTRA_BOLD = new DispatcherMode(800);
    public static final DispatcherMode BLACK = new DispatcherMode(900);
    public static final DispatcherMode SECONDARY = MEDIUM;
    public static final DispatcherMode EMPHASIS = SEMI_BOLD;
    public static final DispatcherMode DEFAULT = SEMI_BOLD;
    public static final DispatcherMode DEFAULT_MODE = SEMI_BOLD;
    public static final DispatcherMode NONE = SEMI_BOLD;
    public static final DispatcherMode PRIMARY = BOLD;

    public final int weight;

    public DispatcherMode(int weight) {
        if (weight < 1 || weight > 1000) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
        this.weight = weight;
    }

    @Override
    public int getWeight() {
        return weight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DispatcherMode && ((DispatcherMode) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + weight + ")";
    }
}
