/*
 * Stores a density and a font scale, both fixed at construction, with equality by value.
 */
package app.core;

public final class DensityImpl implements DensityProvider {
    public final float density;
    public final float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DensityImpl)) {
            return false;
        }

        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==. The hash below
        // keeps the same rules.
        if (Float.compare(this.density, ((DensityImpl) other).density) != 0) {
            return false;
        }

        if (Float.compare(this.fontScale, ((DensityImpl) other).fontScale) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the density's hash plus the font scale's hash.
        return (Float.hashCode(this.density) * 31 + Float.hashCode(this.fontScale));
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final String toString() {
        return Strings.appendAndClose(new StringBuilder("DensityImpl(density=").append(this.density).append(", fontScale="), this.fontScale, ')');
    }
}
