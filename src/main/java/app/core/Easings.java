/*
 * The easing curves the app's animations name: the default is the standard fast-out, slow-in
 * curve.
 */
package app.core;

public final class Easings {
    public static final Easing defaultEasing = new CubicEasing(0.4f, 0.0f, 0.2f);
    public static final Easing DEFAULT = defaultEasing;

    private Easings() {
    }
}
