/*
 * Stand-in for Compose's columnMeasurePolicy under its shrunk name; see BoxMeasurePolicy.
 */
package app.core;

public final class lb0 {
    private lb0() {
    }

    public static BoxMeasurePolicy a(ChildArranger arrangement, Alignment alignment, Composer composer, int changed) {
        return BoxMeasurePolicy.column(arrangement, alignment, composer);
    }
}
