/*
 * Stand-in for Compose material's ButtonColors, under the name the first commit makes it by:
 * the container and content colours of a button, enabled and disabled; copyWith replaces the
 * specified ones.
 */
package app.core;

public final class ChipStyle implements ButtonColorSet {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;

    public ChipStyle(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
    }

    public ChipStyle copyWith(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        return new ChipStyle(containerColor != Colors.UNSPECIFIED ? containerColor : this.containerColor,
                contentColor != Colors.UNSPECIFIED ? contentColor : this.contentColor,
                disabledContainerColor != Colors.UNSPECIFIED ? disabledContainerColor : this.disabledContainerColor,
                disabledContentColor != Colors.UNSPECIFIED ? disabledContentColor : this.disabledContentColor);
    }

    public long containerColor(boolean enabled) {
        return enabled ? containerColor : disabledContainerColor;
    }

    public long contentColor(boolean enabled) {
        return enabled ? contentColor : disabledContentColor;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ChipStyle)) {
            return false;
        }
        ChipStyle o = (ChipStyle) other;
        return o.containerColor == containerColor && o.contentColor == contentColor && o.disabledContainerColor == disabledContainerColor
                && o.disabledContentColor == disabledContentColor;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(containerColor) * 31 + Long.hashCode(contentColor);
    }
}
