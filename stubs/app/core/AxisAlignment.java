/*
 * Stands in for Compose UI's Alignment.Vertical (and Horizontal, read left to right) as the menu
 * position code takes it: one axis's bias and align(size, space), where in space an item of size
 * starts.
 */
package app.core;

public abstract class AxisAlignment {
    public final float bias;

    protected AxisAlignment(float bias) {
        this.bias = bias;
    }

    public abstract int align(int size, int space);
}
