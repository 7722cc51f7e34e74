/*
 * The decoration box of the conversation composer's field (ComposerBar): the hint, in the muted
 * text colour, while the draft is empty, under the field's own text.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DecorationLambda implements Function3 {
    private final ThemeColors colors;
    private final String hint;
    private final StateBox text;
    private final int kind;

    public DecorationLambda(ThemeColors colors, String hint, StateBox text, int kind) {
        this.colors = colors;
        this.hint = hint;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object innerField, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        Layouts.layout(composer, EmptyModifier.INSTANCE, SpecStyle.of(Alignment.TOP_START, true), (Function2) (c, ch) -> {
            String value = (String) text.getValue();
            if (value == null || value.isEmpty()) {
                Texts.text(hint, null, colors.textSecondary, 0L, null, null, 0L, null, 0L, 0, true, 1, 1, null, (Composer) c, 0, 0, 122874);
            }
            ((Function2) innerField).invoke(c, 0);
            return UnitValue.INSTANCE;
        });
        return UnitValue.INSTANCE;
    }
}
