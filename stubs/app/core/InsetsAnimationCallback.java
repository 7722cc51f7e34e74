/*
 * Stand-in for AndroidX core's WindowInsetsAnimationCompat.Callback: the steps of an insets
 * animation as a view's window runs it; dispatchMode says whether the children get them too
 * (1 continues on, 0 stops here).
 */
package app.core;

import java.util.List;

public abstract class InsetsAnimationCallback {
    public final int dispatchMode;

    public InsetsAnimationCallback(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public void onAnimationPrepare() {
    }

    public AnimationBounds onAnimationStart(InsetsAnimation animation, AnimationBounds bounds) {
        return bounds;
    }

    public abstract WindowInsetsState onAnimationProgress(WindowInsetsState insets, List list);

    public void onAnimationEnd(InsetsAnimation animation) {
    }
}
