/*
 * Stands in for Compose's AnimationScope: the animation being run, its current value and
 * velocity, whether it still runs, and how to cancel it.
 */
package app.core;

public final class AnimationScope {
    public final ComputeJob animation;
    public final ParcelableMutableState currentValue;
    public Object velocityVector;
    public final ParcelableMutableState isRunning;
    public final Supplier2 onCancel;

    public AnimationScope(ComputeJob animation, ParcelableMutableState currentValue, ParcelableMutableState isRunning, Supplier2 onCancel) {
        this.animation = animation;
        this.currentValue = currentValue;
        this.isRunning = isRunning;
        this.onCancel = onCancel;
    }
}
