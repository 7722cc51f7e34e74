/*
 * Stand-in for Compose material's Card under the name a screen calls: a surface with 12 dp
 * rounded corners, tinted from the content colour, holding its content in a column.
 * Default bits: 1 modifier.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class Cards {
    private Cards() {
    }

    public static void card(z72 modifier, Object content, Composer composer, int changed, int defaults) {
        long tint = Colors.copy(((za0) composer.consume(mi0.a)).a, 0.06f);
        Surfaces.surface((defaults & 1) != 0 ? null : modifier, CornerShapes.rounded(12f), tint, 0L, 0f, 0f, null,
                (Function2) (c, ch) -> {
            Composer c1 = (Composer) c;
            Layouts.layout(c1, EmptyModifier.INSTANCE, BoxMeasurePolicy.column(Arrangements.TOP, Alignment.START, c1), (Function2) (c2, ch2) -> {
                LayoutScopes.invoke(content, (Composer) c2);
                return UnitValue.INSTANCE;
            });
            return UnitValue.INSTANCE;
        }, composer, 0, 8);
    }
}
