/*
 * A PathNode carrying two float offsets, dx and dy, passing 1 to the PathNode constructor; equals,
 * hashCode and toString are defined from those two values.
 */
package app.core;

public final class RelativeReflectiveQuadTo extends PathNode {

    public final float dx;

    public final float dy;

    public RelativeReflectiveQuadTo(float f, float f2) {
        super(1);
        this.dx = f;
        this.dy = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeReflectiveQuadTo)) {
            return false;
        }
        RelativeReflectiveQuadTo relativeReflectiveQuadTo = (RelativeReflectiveQuadTo) obj;
        // Float.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different.
        return Float.compare(this.dx, relativeReflectiveQuadTo.dx) == 0 && Float.compare(this.dy, relativeReflectiveQuadTo.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the dx hash plus the dy hash, consistent with the Float.compare
        // equality above.
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeReflectiveQuadTo(dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        return ComposerUtil.appendEnd(sb, this.dy, ')');
    }
}
