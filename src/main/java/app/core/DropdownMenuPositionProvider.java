/*
 * Places a dropdown menu next to its anchor inside the window and reports the chosen bounds. The
 * constructor splits the packed offset into x (high 32 bits) and y (low 32 bits) floats, rounds
 * them and a margin to pixels through density, and builds ordered candidate placements for each
 * axis. calculatePosition tries the horizontal candidates and then the vertical ones, keeping the
 * first that fits or else the last. It then packs the result back into one long and passes it,
 * with the content size, to the callback.
 */
package app.core;

import java.util.List;

public final class DropdownMenuPositionProvider implements PositionProvider {

    /**
     * Packed pair of floats, x in the high 32 bits and y in the low 32 bits, kept as given for
     * equals and toString.
     */
    public final long anchorOffset;
    public final Density density;
    /**
     * Density's pixel rounding of 48: vertical placement keeps this much clear at the top and
     * bottom window edges, and both fallback placements are built with it.
     */
    public final int verticalMargin;
    public final PositionCallback onPositionCalculated;
    public final MenuAnchor leftAnchor;
    public final MenuAnchor rightAnchor;
    public final MenuPlacement topPlacement;
    public final MenuPlacement bottomPlacement;
    public final VerticalMenuPositionProvider alignStartTop;
    public final VerticalMenuPositionProvider alignEndTop;
    public final VerticalMenuPositionProvider alignStartBottom;
    public final FallbackPlacement startFallback;
    public final FallbackPlacement endFallback;

    public DropdownMenuPositionProvider(long offset, Density density, PositionCallback callback) {
        int i = (int) (offset >> 32);
        float offsetX = Float.intBitsToFloat(i);
        int leftBase = density.roundToPx(48.0f);

        this.anchorOffset = offset;
        this.density = density;
        this.verticalMargin = leftBase;
        this.onPositionCalculated = callback;
        int offX = density.roundToPx(offsetX);
        this.leftAnchor = new MenuAnchor(Alignment.START, Alignment.START, offX);
        this.rightAnchor = new MenuAnchor(Alignment.END, Alignment.END, offX);
        // The two placements differ only in the vector they get; calculatePosition picks one by
        // which half of the window the anchor center falls in.
        this.topPlacement = new MenuPlacement(AppHelpers2.NEG_ONE_VECTOR);
        this.bottomPlacement = new MenuPlacement(AppHelpers2.ONE_VECTOR);
        int i2 = (int) (offset & 4294967295L);
        float offsetY = Float.intBitsToFloat(i2);
        int offY = density.roundToPx(offsetY);
        this.alignStartTop = new VerticalMenuPositionProvider(Alignment.TOP, Alignment.BOTTOM, offY);
        this.alignEndTop = new VerticalMenuPositionProvider(Alignment.BOTTOM, Alignment.TOP, offY);
        this.alignStartBottom = new VerticalMenuPositionProvider(Alignment.CENTER_VERTICALLY, Alignment.TOP, offY);
        this.startFallback = new FallbackPlacement(Alignment.TOP, leftBase);
        this.endFallback = new FallbackPlacement(Alignment.BOTTOM, leftBase);
    }

    @Override
    public final long calculatePosition(np1 layoutCoordinates, long windowSize, LayoutDirection layoutDirection, long contentSize) {
        MenuPlacement menuPlacement;
        FallbackPlacement fallbackPlacement;
        long center = layoutCoordinates.getCenter();
        // The anchor center is packed like the window size, x high and y low; its x is compared
        // with half the window width.
        int offset = (int) (center >> 32);
        int totalWidth = (int) (windowSize >> 32);
        if (offset < totalWidth / 2) {
            menuPlacement = this.topPlacement;
        } else {
            menuPlacement = this.bottomPlacement;
        }
        List list = Equality.listOf(new HorizontalPlacement[]{this.leftAnchor, this.rightAnchor, menuPlacement});
        int listSize = list.size();
        int i2 = 0;
        int offsetX;
        // take the first candidate that fits the window, or the last one
        while (true) {
            // Only an empty list reaches this, and the fixed three-element list never is one.
            if (i2 >= listSize) {
                offsetX = 0;
                break;
            }
            HorizontalPlacement horizontalPlacement = (HorizontalPlacement) list.get(i2);
            int contentWidth = (int) (contentSize >> 32);
            offsetX = horizontalPlacement.position(layoutCoordinates, windowSize, contentWidth, layoutDirection);
            // A candidate fits when it starts at or right of 0 and ends at or before the window
            // width; e.g. width 1080, content 300: x 900 ends at 1200 and is skipped, x 600 ends
            // at 900 and is kept. The last candidate is taken even if it does not fit.
            if (i2 == list.size() - 1 || offsetX >= 0 && contentWidth + offsetX <= totalWidth) {
                break;
            }
            i2++;
        }
        int i3 = (int) (layoutCoordinates.getCenter() & 4294967295L);
        int totalHeight = (int) (windowSize & 4294967295L);
        // The vertical fallback is picked by the same half-window test, applied to the center's y.
        if (i3 < totalHeight / 2) {
            fallbackPlacement = this.startFallback;
        } else {
            fallbackPlacement = this.endFallback;
        }
        List list2 = Equality.listOf(new SampleReader[]{this.alignStartTop, this.alignEndTop, this.alignStartBottom, fallbackPlacement});
        int listSize2 = list2.size();
        int i6 = 0;
        int offsetY;
        while (true) {
            if (i6 >= listSize2) {
                offsetY = 0;
                break;
            }
            SampleReader verticalMenuPositionProvider = (SampleReader) list2.get(i6);
            int contentHeight = (int) (contentSize & 4294967295L);
            offsetY = verticalMenuPositionProvider.read(layoutCoordinates, windowSize, contentHeight);
            if (i6 == list2.size() - 1) {
                break;
            }
            // Vertical fit also keeps verticalMargin clear at both edges; e.g. height 2000, margin
            // 126 and content 500 reject y 1600, since 2100 exceeds 1874.
            if (offsetY >= this.verticalMargin && contentHeight + offsetY <= totalHeight - this.verticalMargin) {
                break;
            }
            i6++;
        }
        // Masking y to 32 bits keeps a negative y from sign-extending over x in the high half.
        long position = (((long) offsetX) << 32) | ((long) (offsetY & 4294967295L));
        // The callback gets the same packed position, with the content size, as bounds.
        this.onPositionCalculated.invoke(layoutCoordinates, Equality.boundsOf(position, contentSize));
        return position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DropdownMenuPositionProvider) {
            DropdownMenuPositionProvider other = (DropdownMenuPositionProvider) obj;
            // Only the constructor inputs are compared, since every other field is derived from
            // them, and the callback must be the very same instance.
            if (this.anchorOffset == other.anchorOffset && Equality.areEqual(this.density, other.density) && this.verticalMargin == other.verticalMargin) {
                if (this.onPositionCalculated == other.onPositionCalculated) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = Long.hashCode(this.anchorOffset);
        // Mixes anchorOffset, density, verticalMargin and the callback, the same fields equals
        // compares, so equal providers hash alike.
        return this.onPositionCalculated.hashCode() + HashUtils.mixInt(this.verticalMargin, (this.density.hashCode() + (hashCode * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "DropdownMenuPositionProvider(contentOffset=" + DpOffsetFormat.format(this.anchorOffset) + ", density=" + this.density + ", verticalMargin=" + this.verticalMargin + ", onPositionCalculated=" + this.onPositionCalculated + ")";
    }
}
