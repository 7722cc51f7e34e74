/*
 * Computes how much of a scroll delta counts as overscroll past maxOffset: offset 10, delta 5, max
 * 12 gives target 15, and the smaller excess 3 is returned.
 */
package app.core;

public interface Overscroll
{
    public static final OverscrollHelper helper = OverscrollHelper.INSTANCE;
    
    default float clampOverscroll(final float offset, final float delta, final float maxOffset) {
        helper.getClass();
        final float targetOffset = offset + delta;
        // Staying within range on the positive side, or moving past maxOffset from a negative
        // offset, produces no overscroll.
        if ((offset >= 0.0f && targetOffset <= maxOffset) || (offset < 0.0f && targetOffset > maxOffset)) {
            return 0.0f;
        }
        if (Math.abs(offset) < Math.abs(targetOffset - maxOffset)) {
            return offset;
        }
        return targetOffset - maxOffset;
    }
}
