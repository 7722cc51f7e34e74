/*
 * Stand-in for Compose foundation's scroll defaults: the clip that keeps scrolled content inside
 * its container on the scrolling axis, and the wheel configuration.
 */
package app.core;

public final class ScrollDefaults {
    public static final ScrollConfig CONFIG = new ScrollConfig(64f);
    public static final Shape verticalFill = ShapeSource.RECTANGLE;
    public static final Shape horizontalFill = ShapeSource.RECTANGLE;

    private ScrollDefaults() {
    }
}
