/*
 * A labelled row: the label text, then the content, laid out side by side and centred vertically.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class LabeledRow {
    private LabeledRow() {
    }

    public static void render(String label, FieldScope scope, z72 modifier, ContentFunction content, Supplier2 extra,
            Composer composer, int changed) {
        BoxMeasurePolicy policy = Rows.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 0);
        Function2 body = (rowComposer, flags) -> {
            xo1.d(label, null, null, 1, true, 1, 1, (Composer) rowComposer, 0);
            content.invoke(scope, rowComposer, 0);
            return UnitValue.INSTANCE;
        };
        Layouts.layout(composer, modifier, policy, body);
    }
}
