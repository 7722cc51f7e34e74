/*
 * Stand-in for Compose's rowMeasurePolicy under its shrunk name; see BoxMeasurePolicy.
 */
package app.core;

public final class b23 {
    private b23() {
    }

    public static BoxMeasurePolicy a(ChildArranger arrangement, Alignment alignment, Composer composer, int changed) {
        return BoxMeasurePolicy.row(arrangement, alignment, composer);
    }
}
