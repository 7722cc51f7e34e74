/*
 * Stand-in for Compose's rowMeasurePolicy (the Row policy for an arrangement and a vertical
 * alignment, remembered at the call site) under the name callers use; see BoxMeasurePolicy.
 */
package app.core;

public final class RowMeasurePolicies {
    private RowMeasurePolicies() {
    }

    public static BoxMeasurePolicy rowMeasurePolicy(ChildArranger arrangement, Alignment alignment, Composer composer, int changed) {
        return BoxMeasurePolicy.row(arrangement, alignment, composer);
    }
}
