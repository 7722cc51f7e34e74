/*
 * Stand-in for Compose's column (and, for a vertical alignment, row) measure policy factory,
 * remembered at the call site, under the name most callers use; see BoxMeasurePolicy.
 */
package app.core;

public final class BoxMeasurePolicyFactory {
    private BoxMeasurePolicyFactory() {
    }

    public static BoxMeasurePolicy measurePolicy(ChildArranger arrangement, Alignment alignment, Composer composer, int changed) {
        return BoxMeasurePolicy.column(arrangement, alignment, composer);
    }

    public static BoxMeasurePolicy columnMeasurePolicy(ChildArranger arrangement, Alignment alignment, Composer composer, int changed) {
        return BoxMeasurePolicy.column(arrangement, alignment, composer);
    }

    public static BoxMeasurePolicy columnPolicy(ChildArranger arrangement, Alignment alignment, Composer composer, int changed) {
        return BoxMeasurePolicy.column(arrangement, alignment, composer);
    }

    public static BoxMeasurePolicy rememberColumnPolicy(ChildArranger arrangement, Alignment alignment, Composer composer, int changed) {
        return BoxMeasurePolicy.column(arrangement, alignment, composer);
    }

    public static BoxMeasurePolicy createColumnPolicy(ChildArranger arrangement, Alignment alignment, Composer composer, int changed) {
        return BoxMeasurePolicy.column(arrangement, alignment, composer);
    }

    public static BoxMeasurePolicy create(ChildArranger arrangement, Alignment alignment, Composer composer, int changed) {
        return BoxMeasurePolicy.rowOrColumn(arrangement, alignment, composer);
    }
}
