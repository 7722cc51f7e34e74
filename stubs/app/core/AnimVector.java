/*
 * Stands in for Compose animation's AnimationVector: the per-dimension float values an animation
 * interpolates.
 */
package app.core;

public abstract class AnimVector {
    public abstract float get(int index);

    public abstract int getSize();

    public int size() {
        return getSize();
    }
}
