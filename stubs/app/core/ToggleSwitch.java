/*
 * Stand-in for Compose material's FilterChip under the name a screen calls: a 32 dp rounded chip
 * holding its label, tinted and led by a check mark while selected and outlined while not; a tap
 * runs onClick. Default bits: 8 modifier, 16 enabled (true).
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ToggleSwitch {
    private ToggleSwitch() {
    }

    public static void toggle(boolean selected, Supplier2 onClick, Object label, z72 modifier, boolean enabled,
            Object leadingIcon, Object trailingIcon, Object shape, Object colors, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1711985619);
        boolean on = enabled || (defaults & 16) != 0;
        long content = ((za0) composer.consume(mi0.a)).a;
        z72 m = ((defaults & 8) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier)
                .then(new SizeElement(Float.NaN, 32f, Float.NaN, Float.NaN, true))
                .then(MaterialParts.drawing(scope -> { }, config -> config.set(SemanticsConfiguration.SELECTED, selected), selected));
        Object border = selected ? null : new BorderStroke(1f, new SolidBrush(Colors.copy(content, 0.38f)));
        Surfaces.render(onClick, m, on, CornerShapes.rounded(8f), selected ? Colors.copy(content, 0.16f) : Colors.TRANSPARENT,
                on ? content : Colors.copy(content, 0.38f), border, (Function2) (c, ch) -> {
            Composer c1 = (Composer) c;
            Layouts.layout(c1, new PaddingElement(selected ? 8f : 12f, 0f, 12f, 0f, true),
                    BoxMeasurePolicy.row(Arrangements.START, Alignment.CENTER_VERTICALLY, c1), (Function2) (c2, ch2) -> {
                Composer c3 = (Composer) c2;
                if (selected) {
                    Icon2.Icon(AppIcons.get(AppIcons.CHECK), null, androidx.compose.foundation.layout.d.m(EmptyModifier.INSTANCE, 18f),
                            Colors.UNSPECIFIED, c3, 432, 0);
                    Layouts.layout(c3, androidx.compose.foundation.layout.d.m(EmptyModifier.INSTANCE, 8f), Layouts.EMPTY);
                }
                LayoutScopes.invoke(label, c3);
                return UnitValue.INSTANCE;
            });
            return UnitValue.INSTANCE;
        }, composer);
        composer.endReplaceGroup();
    }
}
