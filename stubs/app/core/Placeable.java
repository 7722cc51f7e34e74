/*
 * Stand-in for Compose UI's Placeable: the result of measuring a child, with its size, placed by
 * its parent's placement block through a Layout2 scope. measuredSize packs the size the child
 * asked for (width high, height low); width and height are that size coerced into the
 * constraints it was measured with.
 */
package app.core;

public abstract class Placeable extends pm2 {
    public int width;
    public int height;
    public long measuredSize;
    // The size under the names the lazy list and text field placement code read it by.
    public int maxWidth;
    public int maxHeight;
    public long measurementConstraints = Constraints.of(0, Constraints.INFINITY, 0, Constraints.INFINITY);

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMeasuredWidth() {
        return IntPacking.high(measuredSize);
    }

    public int getMeasuredHeight() {
        return IntPacking.low(measuredSize);
    }

    public void setMeasuredSize(long size) {
        measuredSize = size;
        width = Constraints.constrainWidth(measurementConstraints, IntPacking.high(size));
        height = Constraints.constrainHeight(measurementConstraints, IntPacking.low(size));
        J = width;
        K = height;
        maxWidth = width;
        maxHeight = height;
    }

    public void setMeasurementConstraints(long constraints) {
        measurementConstraints = constraints;
        setMeasuredSize(measuredSize);
    }

    /** The parent data of what was measured; none unless a subclass has some. */
    public Object getParentData() {
        return null;
    }

    /** Places this at position (x high, y low) in its parent's coordinates. */
    public abstract void placeAt(long position, float zIndex, Transform layerBlock);
}
