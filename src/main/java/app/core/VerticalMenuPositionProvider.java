/*
 * Computes a vertical menu position from anchor bounds by aligning a point on the anchor with a
 * point on the menu and adding a fixed offset; equality, hashing and text all use the two
 * alignments and the offset.
 */
package app.core;

import app.core.np1;

public final class VerticalMenuPositionProvider implements SampleReader {
    public final AxisAlignment menuAlignment;
    public final AxisAlignment anchorAlignment;
    public final int offset;

    public VerticalMenuPositionProvider(AxisAlignment menuAlignment, AxisAlignment anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int read(np1 anchorBounds, long windowSize, int measuredMenuSize) {
        int anchorHeight = anchorBounds.b();
        // The result is the anchor's b field, plus the anchor alignment over b(), minus the menu
        // alignment over the menu size, plus offset; for example, b = 100, anchor alignment 20,
        // menu alignment 10 and offset 4 give 114.
        return anchorBounds.b + this.anchorAlignment.align(0, anchorHeight) + (-this.menuAlignment.align(0, measuredMenuSize)) + this.offset;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalMenuPositionProvider)) {
            return false;
        }
        VerticalMenuPositionProvider verticalMenuPositionProvider = (VerticalMenuPositionProvider) obj;
        if (this.menuAlignment.equals(verticalMenuPositionProvider.menuAlignment) && this.anchorAlignment.equals(verticalMenuPositionProvider.anchorAlignment) && this.offset == verticalMenuPositionProvider.offset) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The hash mixes the menu bias times 31 with the anchor bias through
        // ComposerUtil.hashWith, then adds the offset's hash.
        return Integer.hashCode(this.offset) + ComposerUtil.hashWith(this.anchorAlignment.bias, Float.hashCode(this.menuAlignment.bias) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Vertical(menuAlignment=");
        sb.append(this.menuAlignment);
        sb.append(", anchorAlignment=");
        sb.append(this.anchorAlignment);
        sb.append(", offset=");
        return ComposerUtil.appendAndClose(sb, this.offset, ')');
    }
}
