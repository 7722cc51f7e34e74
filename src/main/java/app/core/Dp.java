/*
 * Float-backed dimension value that compares, equals and hashes with Float.compare semantics, and
 * prints with a .dp suffix, or as unspecified for NaN.
 */
package app.core;

public final class Dp implements Comparable {
    public final float value;

    public Dp(float f) {
        this.value = f;
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==.
     */
    public static final boolean equalsDp(float f, float f2) {
        return Float.compare(f, f2) == 0;
    }

    public static String formatDp(float f) {
        if (Float.isNaN(f)) {
            return "Dp.Unspecified";
        }
        // For 4.0 this gives "4.0.dp".
        return f + ".dp";
    }

    @Override
    public final int compareTo(Object obj) {
        float f = ((Dp) obj).value;
        return Float.compare(this.value, f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Dp) {
            float f = ((Dp) obj).value;
            if (Float.compare(this.value, f) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return formatDp(this.value);
    }
}
