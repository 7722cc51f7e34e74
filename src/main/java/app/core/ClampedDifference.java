/*
 * Derives insets by subtracting second from first on each side and clamping negative results to
 * zero. Each side is computed independently with the same density and, for left and right, the
 * same layout direction. Two instances are equal when both operands are equal in the same order,
 * and toString shows "(first - second)".
 */
package app.core;

public final class ClampedDifference implements IntrinsicMeasurer {
    public final IntrinsicMeasurer first;
    public final IntrinsicMeasurer second;

    public ClampedDifference(IntrinsicMeasurer first, IntrinsicMeasurer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int getLeft(ScreenDensity density, LayoutDir layoutDirection) {
        // Example: first gives 16 and second gives 24, so the difference is -8 and 0 is returned;
        // 24 minus 16 returns 8.
        int i = this.first.getLeft(density, layoutDirection) - this.second.getLeft(density, layoutDirection);
        if (i >= 0) {
            return i;
        }
        return 0;
    }

    @Override
    public final int getTop(ScreenDensity density) {
        int i = this.first.getTop(density) - this.second.getTop(density);
        if (i >= 0) {
            return i;
        }
        return 0;
    }

    @Override
    public final int getRight(ScreenDensity density, LayoutDir layoutDirection) {
        int i = this.first.getRight(density, layoutDirection) - this.second.getRight(density, layoutDirection);
        if (i >= 0) {
            return i;
        }
        return 0;
    }

    @Override
    public final int getBottom(ScreenDensity density) {
        int i = this.first.getBottom(density) - this.second.getBottom(density);
        if (i >= 0) {
            return i;
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClampedDifference)) {
            return false;
        }
        ClampedDifference clampedDifference = (ClampedDifference) obj;
        if (Equality.areEqual(clampedDifference.first, this.first) && Equality.areEqual(clampedDifference.second, this.second)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Order-sensitive: swapping first and second normally changes the hash, matching equals.
        int i = this.first.hashCode() * 31;
        return this.second.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "(" + this.first + " - " + this.second + ')';
    }
}
