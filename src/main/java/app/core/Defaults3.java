/*
 * Holds one shared default AnimationStyle that uses the linear easing curve.
 */
package app.core;

public abstract class Defaults3 {
    public static final AnimationStyle DEFAULT_SPEC = new AnimationStyle(15, EasingCurves.LINEAR, 2);
}
