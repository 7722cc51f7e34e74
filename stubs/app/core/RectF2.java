/*
 * Stand-in for Compose UI's Rect under the name most callers use: an immutable rectangle of float
 * edges. Offsets and sizes are packed floats (x or width high, y or height low). BoundsRect and
 * RectBounds are the same rectangle under the names other callers use; the object made is the
 * last of that chain, RectBounds.
 */
package app.core;

public class RectF2 {
    public static final RectBounds Zero = new RectBounds(0f, 0f, 0f, 0f);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public RectF2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final float getLeft() {
        return left;
    }

    public final float getTop() {
        return top;
    }

    public final float getRight() {
        return right;
    }

    public final float getBottom() {
        return bottom;
    }

    public final float getWidth() {
        return right - left;
    }

    public final float getHeight() {
        return bottom - top;
    }

    public final long getSize() {
        return IntPacking.packFloats(getWidth(), getHeight());
    }

    public final long topLeft() {
        return IntPacking.packFloats(left, top);
    }

    public final long getTopLeft() {
        return topLeft();
    }

    public final long getBottomRight() {
        return IntPacking.packFloats(right, bottom);
    }

    public final long getCenter() {
        return IntPacking.packFloats(left + getWidth() / 2f, top + getHeight() / 2f);
    }

    public final boolean isEmpty() {
        return left >= right || top >= bottom;
    }

    public final RectBounds translate(long offset) {
        return translate(IntPacking.highFloat(offset), IntPacking.lowFloat(offset));
    }

    public final RectBounds translate(float dx, float dy) {
        return new RectBounds(left + dx, top + dy, right + dx, bottom + dy);
    }

    public final RectBounds inflate(float delta) {
        return new RectBounds(left - delta, top - delta, right + delta, bottom + delta);
    }

    public final RectBounds intersect(RectF2 other) {
        return new RectBounds(Math.max(left, other.left), Math.max(top, other.top), Math.min(right, other.right), Math.min(bottom, other.bottom));
    }

    public final boolean overlaps(RectF2 other) {
        return right > other.left && other.right > left && bottom > other.top && other.bottom > top;
    }

    /** Whether the packed offset lies inside, the right and bottom edges left out. */
    public final boolean contains(long offset) {
        float x = IntPacking.highFloat(offset);
        float y = IntPacking.lowFloat(offset);
        return x >= left && x < right && y >= top && y < bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RectF2)) {
            return false;
        }
        RectF2 rect = (RectF2) other;
        return Float.compare(left, rect.left) == 0 && Float.compare(top, rect.top) == 0
                && Float.compare(right, rect.right) == 0 && Float.compare(bottom, rect.bottom) == 0;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(left) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(right)) * 31 + Float.hashCode(bottom);
    }

    @Override
    public String toString() {
        return "Rect.fromLTRB(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
