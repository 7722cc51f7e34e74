/*
 * Holds the glow color and draw padding for overscroll as a fixed pair of values. Equality,
 * hashing and text output are all built from both fields.
 */
package app.core;

public final class OverscrollConfiguration {
    public final long glowColor;

    public final DrawPadding drawPadding;

    public OverscrollConfiguration() {
        // The color is kept as the long returned by ColorUtils.argb, and both fields are set only
        // here.
        long defaultGlowColor = ColorUtils.argb(4284900966L);
        DrawPadding drawPadding = androidx.compose.foundation.layout.c.b(3);
        this.glowColor = defaultGlowColor;
        this.drawPadding = drawPadding;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same runtime class, so null or any other type compares unequal.
        if (!OverscrollConfiguration.class.equals(other != null ? other.getClass() : null)) {
            return false;
        }
        OverscrollConfiguration overscrollConfiguration = (OverscrollConfiguration) other;
        int defaultValue = ColorConstants.DEFAULT;
        // Colors are compared through UnsignedLongs.valuesEqual and padding through its own
        // equals.
        return UnsignedLongs.valuesEqual(this.glowColor, overscrollConfiguration.glowColor) && this.drawPadding.equals(overscrollConfiguration.drawPadding);
    }

    @Override
    public final int hashCode() {
        int result = ColorConstants.DEFAULT;
        // Combines the fields as 31 times the color's hash plus the padding's hash.
        return (Long.hashCode(this.glowColor) * 31) + this.drawPadding.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as OverscrollConfiguration(glowColor=..., drawPadding=...), with the
        // color formatted by HashUtils.appendColor.
        StringBuilder sb = new StringBuilder("OverscrollConfiguration(glowColor=");
        HashUtils.appendColor(this.glowColor, sb, ", drawPadding=");
        sb.append(this.drawPadding);
        sb.append(')');
        return sb.toString();
    }
}
