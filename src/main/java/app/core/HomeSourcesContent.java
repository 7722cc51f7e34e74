/*
 * Row content that draws the sources icon, a placeholder, and the home_action_sources text
 * formatted with count. The icon and the text use the theme's primary color, and the text uses the
 * AppTheme body style read from the composer.
 */
package app.core;

import com.torderel.app.R;

import app.core.gf0;
import app.core.kv3;
import app.core.w72;

public final class HomeSourcesContent implements ContentFunction {
    public final int count;
    public final ThemeColors colors;

    public HomeSourcesContent(ThemeColors themeColors, int i) {
        this.colors = themeColors;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ShadowPainterFactory row = (ShadowPainterFactory) obj;
        gf0 composer = (gf0) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // getClass() makes a null row fail early with NullPointerException; the row is not used
        // otherwise.
        row.getClass();
        // Content is drawn only when S gets bit 0 of the flags and (flags & 17) != 16 holds; flags
        // 16 give S(0, false), so V() is called instead.
        if (composer.S(iIntValue & 1, (iIntValue & 17) != 16)) {
            Icon3 defaults = AppIcons.defaults;
            IconImage sourcesIcon = (IconImage) AppIcons.sources.getValue();
            Icon2.render(sourcesIcon, null, androidx.compose.foundation.layout.d.m(w72.J, 16.0f), this.colors.primary, composer, 432, 0);
            TaskRequestUtils.renderPlaceholder(composer, androidx.compose.foundation.layout.d.q(w72.J, 6.0f));
            String formattedString = ChatUtils.getFormattedString(R.string.home_action_sources, new Object[]{Integer.valueOf(this.count)}, composer);
            kv3 textStyle = ((AppTheme) composer.j(StateFlowSelectorsKt.stateKey)).body;
            TextFieldInternals.BasicField(formattedString, null, this.colors.primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530);
        } else {
            composer.V();
        }
        return UnitValue.INSTANCE;
    }
}
