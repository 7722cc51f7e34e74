/*
 * Stand-in for AndroidX core's WindowInsetsAnimationCompat.BoundsCompat: the lower and upper
 * insets an insets animation moves between.
 */
package app.core;

import android.graphics.Insets;

public final class AnimationBounds {
    public final Insets lowerBound;
    public final Insets upperBound;

    public AnimationBounds(Insets lowerBound, Insets upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
