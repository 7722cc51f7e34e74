/*
 * The decoration box of the AI composer bar's field: the hint, in the muted text colour, while the
 * draft is empty, under the field's own text.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DraftDecoration implements Function3 {
    private final String draft;
    private final ThemeColors colors;
    private final int kind;

    public DraftDecoration(String draft, ThemeColors colors, int kind) {
        this.draft = draft;
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object innerField, Object composerArg, Object changed) {
        Layouts.layout((Composer) composerArg, EmptyModifier.INSTANCE, SpecStyle.of(Alignment.TOP_START, true), (Function2) (c, ch) -> {
            if (draft == null || draft.isEmpty()) {
                String hint = ChatUtils.getStringResource(com.torderel.app.R.string.ai_composer_hint, (Composer) c);
                Texts.text(hint, null, colors.textSecondary, 0L, null, null, 0L, null, 0L, 0, true, 1, 1, null, (Composer) c, 0, 0, 122874);
            }
            ((Function2) innerField).invoke(c, 0);
            return UnitValue.INSTANCE;
        });
        return UnitValue.INSTANCE;
    }
}
