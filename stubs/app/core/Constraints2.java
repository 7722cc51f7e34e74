/*
 * Stand-in for Compose UI's Constraints getters and equality under the name the text field's
 * layout cache calls; see Constraints.
 */
package app.core;

public final class Constraints2 {
    private Constraints2() {
    }

    public static int getMinWidth(long constraints) {
        return Constraints.minWidth(constraints);
    }

    public static int getMaxWidth(long constraints) {
        return Constraints.maxWidth(constraints);
    }

    public static int getMaxHeight(long constraints) {
        return Constraints.maxHeight(constraints);
    }

    public static boolean hasBoundedWidth(long constraints) {
        return Constraints.hasBoundedWidth(constraints);
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
