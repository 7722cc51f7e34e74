/*
 * Stand-in for Compose foundation's scroll configuration: how far one mouse-wheel notch scrolls.
 */
package app.core;

public final class ScrollConfig {
    public final float wheelStep;

    public ScrollConfig(float wheelStep) {
        this.wheelStep = wheelStep;
    }
}
