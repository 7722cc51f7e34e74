/*
 * The label of a text field, drawn from the text it was made with: the content lambda that fields
 * keyed by their label string remember.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LabelContent implements Function2, Function3 {
    public final String text;
    public final int tag;

    public LabelContent(String text, int tag) {
        this.text = text;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ScreenKit.text((Composer) composer, text, ScreenKit.LABEL);
        return UnitValue.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return invoke(composer, changed);
    }
}
