/*
 * Combines two intrinsic measurers into one that answers every query with the larger of the two
 * results, so the combined answer is never below what either operand reports.
 */
package app.core;

public final class IntrinsicMax implements IntrinsicMeasurer {
    public final IntrinsicMeasurer first;
    public final IntrinsicMeasurer second;

    public IntrinsicMax(IntrinsicMeasurer first, IntrinsicMeasurer second) {
        this.first = first;
        this.second = second;
    }


    @Override
    public final int minIntrinsicWidth(bt0 density, uu1 layoutDirection) {
        // Example: if first gives 40 and second gives 64 for the same density and direction, the
        // result is 64. Both operands are always queried.
        return Math.max(this.first.minIntrinsicWidth(density, layoutDirection), this.second.minIntrinsicWidth(density, layoutDirection));
    }

    @Override
    public final int maxIntrinsicWidth(bt0 density) {
        return Math.max(this.first.maxIntrinsicWidth(density), this.second.maxIntrinsicWidth(density));
    }

    @Override
    public final int minIntrinsicHeight(bt0 density, uu1 layoutDirection) {
        return Math.max(this.first.minIntrinsicHeight(density, layoutDirection), this.second.minIntrinsicHeight(density, layoutDirection));
    }

    @Override
    public final int maxIntrinsicHeight(bt0 density) {
        return Math.max(this.first.maxIntrinsicHeight(density), this.second.maxIntrinsicHeight(density));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntrinsicMax that)) {
            return false;
        }
        // Equality depends on order: (A, B) and (B, A) measure the same but are not equal.
        // hashCode likewise weighs second by 31, which keeps it in line with equals.
        return Equality.isEqual(that.first, this.first) && Equality.isEqual(that.second, this.second);
    }

    @Override
    public final int hashCode() {
        return this.second.hashCode() * 31 + this.first.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as "(first ∪ second)", using each operand's own toString.
        return "(" + this.first + " ∪ " + this.second + ")";
    }
}
