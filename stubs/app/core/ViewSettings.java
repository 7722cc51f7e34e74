/*
 * Stand-in for Compose UI's ViewConfiguration as a layout node gives it: the platform's touch
 * limits scaled to the node's density.
 */
package app.core;

import android.view.ViewConfiguration;

public final class ViewSettings {
    private final Density2 node;

    public ViewSettings(Density2 node) {
        this.node = node;
    }

    /** The fastest fling, in pixels a second. */
    public float maximumFlingVelocity() {
        return ViewConfiguration.getMaximumFlingVelocity() * node.density.getDensity();
    }
}
