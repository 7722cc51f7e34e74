/*
 * Stands in for Compose foundation's SelectionAdjustment as a text field's handle drag uses it
 * (FlowOwner.adjustSelection): defaultMode is the by-character adjustment, which keeps a selection
 * that a handle drag would collapse one character wide, on the side the dragged handle came from.
 */
package app.core;

public final class SelectionModes {
    public static final SelectionModes defaultMode = new SelectionModes();

    /** range (packed start and end) in a text of length, adjusted. */
    public long adjust(int length, long range, boolean isStartHandle) {
        int start = TextRange.start(range);
        int end = TextRange.end(range);
        if (start != end || length == 0) {
            return range;
        }
        if (isStartHandle) {
            return TextRange.pack(end > 0 ? end - 1 : end + 1, end);
        }
        return TextRange.pack(start, start < length ? start + 1 : start - 1);
    }
}
