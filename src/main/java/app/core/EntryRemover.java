/*
 * A text as the content of a surface: kind 3 is AppComponents.StatusLabel's label (one line in the
 * label style, in the surface's content colour, padded inside the pill); kind 6 is the team
 * screen's invite bearer, shown as it is.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingKt;
import kotlin.jvm.functions.Function2;

public final class EntryRemover implements Function2 {
    private final String text;
    private final int kind;

    public EntryRemover(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = ((Integer) second).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            if (kind == 3) {
                TextStyle labelStyle = ((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey)).labelStyle;
                pu3.b(text, PaddingKt.padding(EmptyModifier.INSTANCE, 10.0f, 4.0f), 0L, 0L, null, null, 0L, null, 0L, 2,
                        false, 1, 0, labelStyle, composer, 48, 3120, 55292);
            } else {
                pu3.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
