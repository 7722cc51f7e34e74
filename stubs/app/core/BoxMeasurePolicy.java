/*
 * Stand-in for Compose's Row and Column measure policies under the name the first commit makes
 * the row one by (arrangement, vertical alignment); see RowColumnPolicy. The policy factories
 * make this class for rows and columns alike, so it passes for every policy name.
 */
package app.core;

public class BoxMeasurePolicy extends RowColumnPolicy {
    // The cross-axis alignment under the name the row's placement (DialogLambda) reads it by.
    public final Alignment alignment;

    public BoxMeasurePolicy(ChildArranger arrangement, Alignment alignment) {
        super(true, arrangement, alignment);
        this.alignment = alignment;
    }

    public BoxMeasurePolicy(boolean horizontal, ChildArranger arrangement, Alignment alignment) {
        super(horizontal, arrangement, alignment);
        this.alignment = alignment;
    }

    /** The policy for these arguments, remembered at the composer's place. */
    public static BoxMeasurePolicy remember(boolean horizontal, ChildArranger arrangement, Alignment alignment, Composer composer) {
        composer.startReplaceGroup(horizontal ? -837807694 : 1089876336);
        boolean invalid = composer.changed(arrangement) | composer.changed(alignment);
        Object value = composer.rememberedValue();
        if (invalid || value == Composer.EMPTY) {
            value = new BoxMeasurePolicy(horizontal, arrangement, alignment);
            composer.updateRememberedValue(value);
        }
        composer.endReplaceGroup();
        return (BoxMeasurePolicy) value;
    }

    public static BoxMeasurePolicy row(ChildArranger arrangement, Alignment alignment, Composer composer) {
        return remember(true, arrangement, alignment, composer);
    }

    public static BoxMeasurePolicy column(ChildArranger arrangement, Alignment alignment, Composer composer) {
        return remember(false, arrangement, alignment, composer);
    }

    /** A row for a vertical alignment (a row's children), a column for any other. */
    public static BoxMeasurePolicy rowOrColumn(ChildArranger arrangement, Alignment alignment, Composer composer) {
        boolean row = alignment instanceof BiasAlignment && ((BiasAlignment) alignment).axis == BiasAlignment.VERTICAL;
        return remember(row, arrangement, alignment, composer);
    }
}
