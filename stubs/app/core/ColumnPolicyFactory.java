/*
 * Stand-in for Compose's columnMeasurePolicy (the Column policy for an arrangement and a
 * horizontal alignment, remembered at the call site) under the name callers use; see
 * BoxMeasurePolicy.
 */
package app.core;

public final class ColumnPolicyFactory {
    private ColumnPolicyFactory() {
    }

    public static BoxMeasurePolicy create(ChildArranger arrangement, Alignment alignment, Composer composer, int changed) {
        return BoxMeasurePolicy.column(arrangement, alignment, composer);
    }
}
