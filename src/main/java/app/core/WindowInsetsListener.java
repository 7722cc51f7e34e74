/*
 * Keeps a WindowInsetsHolder's current and target insets in step with the window, also during
 * insets animations. onApplyInsets always records the latest insets and the target value. It
 * updates the current value only when no animation is prepared. onAnimationPrepare sets both
 * flags, onAnimationStart clears the first, and onAnimationEnd or the posted run clears both and
 * applies the saved insets. Each callback returns the insets, or CONSUMED when the holder's
 * consumes flag is set.
 */
package app.core;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class WindowInsetsListener
        extends InsetsAnimationCallback
        implements Runnable,
        InsetsListener,
        View.OnAttachStateChangeListener {
    public final WindowInsetsHolder androidComposeViewSnapshots3;
    /**
     * Set in prepare and cleared in start; while still set, onApplyInsets defers the update.
     */
    public boolean androidGraphicsCapabilityStub;
    /**
     * Set in prepare and cleared at end; while set, onApplyInsets leaves the current insets alone.
     */
    public boolean androidGraphicsMapBuilder;
    /**
     * The latest insets seen by onApplyInsets. They are applied at animation end or by run, then
     * cleared.
     */
    public WindowInsetsState streamAdapterItems0;

    public WindowInsetsListener(WindowInsetsHolder androidComposeView0) {
        // Passes 1 when the holder does not consume insets and 0 when it does.
        super(!androidComposeView0.consumes ? 1 : 0);
        this.androidComposeViewSnapshots3 = androidComposeView0;
    }

    @Override
    public final AnimationBounds onAnimationStart(InsetsAnimation animation, AnimationBounds bounds) {
        this.androidGraphicsCapabilityStub = false;
        return bounds;
    }

    @Override
    public final WindowInsetsState onApplyInsets(View view0, WindowInsetsState insets) {
        this.streamAdapterItems0 = insets;
        WindowInsetsHolder androidComposeView0 = this.androidComposeViewSnapshots3;
        // The target value is refreshed on every call, before any animation flag is checked.
        androidComposeView0.targetInsets.setValue(InsetsConversions.fromInsets(insets.impl.getInsets(8)));
        if (this.androidGraphicsCapabilityStub) {
            // On SDK 30 the update is posted to the view, and run applies it only if the animation
            // still has not started. Other levels wait for the animation callbacks.
            if (Build.VERSION.SDK_INT != 30) return androidComposeView0.consumes ? WindowInsetsState.CONSUMED : insets;
            view0.post(this);
            return androidComposeView0.consumes ? WindowInsetsState.CONSUMED : insets;
        }
        // The animation is prepared and started, so onAnimationProgress drives the holder instead.
        if (this.androidGraphicsMapBuilder) return androidComposeView0.consumes ? WindowInsetsState.CONSUMED : insets;
        androidComposeView0.currentInsets.setValue(InsetsConversions.fromInsets(insets.impl.getInsets(8)));
        WindowInsetsHolder.update(androidComposeView0, insets);
        if (!androidComposeView0.consumes) return insets;
        return WindowInsetsState.CONSUMED;
    }

    @Override
    public final void onAnimationEnd(InsetsAnimation animation) {
        this.androidGraphicsCapabilityStub = false;
        this.androidGraphicsMapBuilder = false;
        WindowInsetsState insets = this.streamAdapterItems0;
        // A zero-length animation leaves the holder untouched; otherwise the saved insets become
        // both the current and the target value.
        if (animation.impl.getDurationMillis() > 0L) {
            if (insets != null) {
                WindowInsetsHolder androidComposeView0 = this.androidComposeViewSnapshots3;
                androidComposeView0.currentInsets.setValue(InsetsConversions.fromInsets(insets.impl.getInsets(8)));
                androidComposeView0.targetInsets.setValue(InsetsConversions.fromInsets(insets.impl.getInsets(8)));
                WindowInsetsHolder.update(androidComposeView0, insets);
            }
        }
        // Cleared in every case, so a stale value is not applied by a later run.
        this.streamAdapterItems0 = null;
    }

    @Override
    public final void onAnimationPrepare() {
        this.androidGraphicsCapabilityStub = true;
        this.androidGraphicsMapBuilder = true;
    }

    @Override
    public final WindowInsetsState onAnimationProgress(WindowInsetsState insets, List list) {
        WindowInsetsHolder.update(this.androidComposeViewSnapshots3, insets);
        if (!this.androidComposeViewSnapshots3.consumes) return insets;
        return WindowInsetsState.CONSUMED;
    }

    @Override
    public final void onViewAttachedToWindow(View view0) {
        // Asks for a fresh insets pass as soon as the view is attached.
        view0.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view0) {
    }

    @Override
    public final void run() {
        // Does nothing if the animation started or ended after the post was made.
        if (!this.androidGraphicsCapabilityStub) return;
        this.androidGraphicsCapabilityStub = false;
        this.androidGraphicsMapBuilder = false;
        WindowInsetsState insets = this.streamAdapterItems0;
        if (insets == null) return;
        WindowInsetsHolder androidComposeView0 = this.androidComposeViewSnapshots3;
        androidComposeView0.currentInsets.setValue(InsetsConversions.fromInsets(insets.impl.getInsets(8)));
        WindowInsetsHolder.update(androidComposeView0, insets);
        this.streamAdapterItems0 = null;
    }
}
