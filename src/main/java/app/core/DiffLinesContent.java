/*
 * The lines of a markdown diff block (DiffRowContent 0's box content): one monospace line each,
 * at least lineHeight high, added lines ("+") in the success colour, removed ones ("-") in the
 * error colour and the others in the secondary text colour.
 */
package app.core;

import androidx.compose.foundation.layout.SizeKt;
import java.util.List;
import kotlin.jvm.functions.Function3;

public final class DiffLinesContent implements Function3 {
    public final List lines;
    public final ThemeColors colors;
    public final float lineHeight;

    public DiffLinesContent(List lines, ThemeColors colors, float lineHeight) {
        this.lines = lines;
        this.colors = colors;
        this.lineHeight = lineHeight;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        TextStyle style = TextStyle.copy(AppTheme2.resolveStyle(((AppTheme) composer.consume(StateFlowSelectorsKt.LOCAL_THEME)).smallStyle),
                0L, 0L, null, FontFamilies.MONOSPACE, 0L, 0L, null, null, 16777183);
        ScreenKit.column(composer, ScreenKit.fillWidth(), 0.0f, () -> {
            for (Object item : lines) {
                String line = (String) item;
                long color = line.startsWith("+") ? colors.success : line.startsWith("-") ? colors.error : colors.secondaryText;
                AppTextFieldKt.BasicField(line, SizeKt.heightIn(Modifier.INSTANCE, lineHeight, 0.0f, 2), color, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, style, composer, 0, 0, 65528);
            }
        });
        return UnitValue.INSTANCE;
    }
}
