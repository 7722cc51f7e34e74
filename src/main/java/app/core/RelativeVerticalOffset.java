/*
 * Immutable value holding one float dy, built with 3 passed to RelativeOffsetBase. toString labels
 * it RelativeVerticalTo.
 */
package app.core;

public final class RelativeVerticalOffset extends RelativeOffsetBase {
    public final float dy;

    public RelativeVerticalOffset(float dy) {
        super(3);
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeVerticalOffset)) {
            return false;
        }
        // Float.compare makes 0.0f and -0.0f unequal and makes NaN equal to NaN. Float.hashCode
        // follows the same rule, so equal objects always hash alike.
        return Float.compare(this.dy, ((RelativeVerticalOffset) obj).dy) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dy);
    }

    @Override
    public final String toString() {
        return ComposerUtil.appendClosing(new StringBuilder("RelativeVerticalTo(dy="), this.dy, ')');
    }
}
