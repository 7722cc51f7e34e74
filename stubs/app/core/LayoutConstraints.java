/*
 * Stand-in for Compose UI's Constraints getters under the name the view measure policy calls;
 * see Constraints.
 */
package app.core;

public final class LayoutConstraints {
    private LayoutConstraints() {
    }

    public static int minWidth(long constraints) {
        return Constraints.minWidth(constraints);
    }

    public static int maxWidth(long constraints) {
        return Constraints.maxWidth(constraints);
    }

    public static int minHeight(long constraints) {
        return Constraints.minHeight(constraints);
    }

    public static int maxHeight(long constraints) {
        return Constraints.maxHeight(constraints);
    }
}
