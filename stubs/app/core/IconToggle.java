/*
 * Stand-in for Compose material's DropdownMenuItem under the name a screen calls: a row across the
 * menu, at least 48 dp tall, of its leading icon (if any) and its text; a tap runs onClick.
 * Default bits: 4 modifier, 8 leading icon, 16 enabled (true).
 */
package app.core;

import androidx.compose.foundation.ClickableElement;
import kotlin.jvm.functions.Function2;

public final class IconToggle {
    private IconToggle() {
    }

    public static void show(Object text, Supplier2 onClick, z72 modifier, Object leadingIcon, boolean enabled, Object colors,
            Object contentPadding, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(1826340448);
        boolean on = enabled || (defaults & 16) != 0;
        Object leading = (defaults & 8) != 0 ? null : leadingIcon;
        z72 m = ((defaults & 4) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier)
                .then(new FillElement(true, false, 1f))
                .then(new SizeElement(112f, 48f, Float.NaN, Float.NaN, true))
                .then(new ClickableElement(null, null, true, on, null, null, onClick))
                .then(new PaddingElement(12f, 0f, 12f, 0f, true));
        Layouts.layout(composer, m, BoxMeasurePolicy.row(Arrangements.START, Alignment.CENTER_VERTICALLY, composer), (Function2) (c, ch) -> {
            Composer c1 = (Composer) c;
            if (leading != null) {
                LayoutScopes.invoke(leading, c1);
                Layouts.layout(c1, androidx.compose.foundation.layout.d.m(EmptyModifier.INSTANCE, 12f), Layouts.EMPTY);
            }
            LayoutScopes.invoke(text, c1);
            return UnitValue.INSTANCE;
        });
        composer.endReplaceGroup();
    }
}
