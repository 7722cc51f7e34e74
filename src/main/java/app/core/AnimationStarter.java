/*
 * Runnable that starts a prepared ValueAnimator on a view, first telling AnimationDispatcher about
 * the start with the current state and target.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationStarter implements Runnable {
    public final View view;
    public final AnimationState state;
    public final TauPair target;
    public final ValueAnimator animator;

    public AnimationStarter(View view, AnimationState state, TauPair target, ValueAnimator animator) {
        this.view = view;
        this.state = state;
        this.target = target;
        this.animator = animator;
    }

    @Override
    public final void run() {
        AnimationState animationState = this.state;
        TauPair tauPair = this.target;
        // The dispatch runs before animator.start(), so the start notification goes out before the
        // animator begins running.
        AnimationDispatcher.dispatchStart(this.view, animationState, tauPair);
        this.animator.start();
    }
}
