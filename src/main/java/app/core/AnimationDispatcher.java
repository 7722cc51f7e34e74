/*
 * Tells a view and every view under it that an animation starts, parents before children.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public final class AnimationDispatcher {
    private AnimationDispatcher() {
    }

    public static void dispatchStart(View view, AnimationState state, TauPair bounds) {
        state.onStart(view, bounds);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchStart(group.getChildAt(i), state, bounds);
            }
        }
    }
}
