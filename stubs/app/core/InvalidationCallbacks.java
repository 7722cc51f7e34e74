/*
 * Stand-in for Compose UI's node coordinator callbacks given to the snapshot observer: what runs
 * when a state that a layer's drawing read changes.
 */
package app.core;

public final class InvalidationCallbacks {
    /** Draws the layer's node again. */
    public static final Transform INVALIDATE_DRAW = owner -> {
        ((LayoutLayer) owner).layoutNode.invalidateDraw();
        return UnitValue.INSTANCE;
    };

    private InvalidationCallbacks() {
    }
}
