/*
 * Stand-in for Compose's rowMeasurePolicy (the Row policy for an arrangement and a vertical
 * alignment, remembered at the call site) under the name callers use; see BoxMeasurePolicy.
 */
package app.core;

public final class RowPolicies {
    private RowPolicies() {
    }

    public static BoxMeasurePolicy row(ChildArranger arrangement, Alignment alignment, Composer composer, int changed) {
        return BoxMeasurePolicy.row(arrangement, alignment, composer);
    }

    public static BoxMeasurePolicy rowPolicy(ChildArranger arrangement, Alignment alignment, Composer composer, int changed) {
        return BoxMeasurePolicy.row(arrangement, alignment, composer);
    }
}
