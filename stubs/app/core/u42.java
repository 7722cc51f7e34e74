/*
 * Stand-in for Compose UI's Measurable under its shrunk name: a child that a measure policy can
 * measure once per pass (c is measure) and query for intrinsic sizes (y and U the minimum width
 * and height) and parent data. Measurable is its other name.
 */
package app.core;

public interface u42 {
    Placeable measure(long constraints);

    Object getParentData();

    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);

    default Placeable c(long constraints) {
        return measure(constraints);
    }

    default int y(int height) {
        return minIntrinsicWidth(height);
    }

    default int U(int width) {
        return minIntrinsicHeight(width);
    }
}
