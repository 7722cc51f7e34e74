/*
 * The fixed content of AppComponents.ProgressBar's square: a small circular progress indicator
 * in the theme's selection colour, inset from the square's edges.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingKt;
import kotlin.jvm.functions.Function2;

public final class ProgressContent implements Function2 {
    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = ((Integer) second).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            long color = ((ThemeColors) composer.consume(AppTheme2.shapes)).selectionColor;
            CircularProgress.indicator(0.0f, 0, 6, 28, color, 0L, composer, PaddingKt.padding(EmptyModifier.INSTANCE, 8.0f, 8.0f));
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
