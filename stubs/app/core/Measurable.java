/*
 * Stand-in for Compose UI's Measurable: a child that a measure policy can measure once per pass
 * and query for intrinsic sizes and parent data.
 */
package app.core;

public interface Measurable {
    Placeable measure(long constraints);

    Object getParentData();

    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);
}
