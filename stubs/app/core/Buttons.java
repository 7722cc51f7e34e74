/*
 * Stand-in for Compose material's buttons, surfaces and dividers: a button is a clickable box of
 * its shape and container colour (a filled one's by default the theme's), at least its minimum
 * size, whose content (a row, centred) runs with the content colour provided to it. Kinds: FILLED Button, TEXT TextButton, OUTLINED
 * OutlinedButton, ICON IconButton, SURFACE a clickable Surface or Card.
 */
package app.core;

import androidx.compose.foundation.BackgroundElement;
import androidx.compose.foundation.ClickableElement;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Buttons {
    public static final int FILLED = 0;
    public static final int TEXT = 1;
    public static final int OUTLINED = 2;
    public static final int ICON = 3;
    public static final int SURFACE = 4;

    private Buttons() {
    }

    public static void button(Object onClick, z72 modifier, boolean enabled, Object shape, Object colors, Object border,
            Object contentPadding, Object content, Composer composer, int kind) {
        composer.startReplaceGroup(-1180539463);
        ShapeSource s = shape instanceof ShapeSource ? (ShapeSource) shape
                : kind == SURFACE ? CornerShapes.rounded(12f) : CornerShapes.FULL;
        long ambient = ((za0) composer.consume(mi0.a)).a;
        long container = Colors.TRANSPARENT;
        long contentColor = enabled ? ambient : Colors.copy(ambient, 0.38f);
        if (kind == FILLED && !(colors instanceof ChipStyle)) {
            // The theme's button colours (primary on onPrimary, greyed when disabled).
            colors = ChipDefaults.smallStyle((LocalSpacing) composer.consume(PaletteTokens.LOCAL_PALETTE));
        }
        if (colors instanceof ChipStyle) {
            ChipStyle c = (ChipStyle) colors;
            container = orElse(c.containerColor(enabled), container);
            contentColor = orElse(c.contentColor(enabled), contentColor);
        }
        DrawPadding padding = contentPadding instanceof DrawPadding ? (DrawPadding) contentPadding
                : kind == FILLED || kind == OUTLINED ? new DrawPadding(24f, 8f, 24f, 8f)
                : kind == TEXT ? new DrawPadding(12f, 8f, 12f, 8f) : new DrawPadding(0f, 0f, 0f, 0f);
        float minWidth = kind == ICON ? 40f : kind == SURFACE ? 0f : 58f;
        float minHeight = kind == ICON || kind == SURFACE ? (kind == ICON ? 40f : 0f) : 40f;
        z72 m = (modifier != null ? modifier : EmptyModifier.INSTANCE)
                .then(new SizeElement(minWidth, minHeight, Float.NaN, Float.NaN, true))
                .then(new BackgroundElement(container, s));
        if (kind == OUTLINED && border == null) {
            border = new BorderStroke(1f, new SolidBrush(Colors.copy(contentColor, 0.12f)));
        }
        if (border instanceof BorderStroke) {
            m = m.then(new BorderElement((BorderStroke) border, s));
        }
        m = m.then(new ClickableElement(null, null, true, enabled, null, Role.Button, supplier(onClick)))
                .then(new PaddingElement(padding.start, padding.top, padding.end, padding.bottom, true));
        final long provided = contentColor;
        MeasurePolicy policy = kind == SURFACE ? SpecStyle.of(Alignment.TOP_START, true)
                : BoxMeasurePolicy.row(Arrangements.CENTER, Alignment.CENTER_VERTICALLY, composer);
        Layouts.layout(composer, m, policy, (Function2) (c, changed) -> {
            CompositionLocals.provide(new ProvidedLocal[]{mi0.a.provides(new za0(provided))}, (Function2) (c2, changed2) -> {
                LayoutScopes.invoke(content, (Composer) c2);
                return UnitValue.INSTANCE;
            }, (Composer) c, 0);
            return UnitValue.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /** IconButton, OutlinedButton, TextButton and Button under the names the avatar panel calls; see ColorUtils. */
    public static void iconButton(Object onClick, z72 modifier, boolean enabled, Object colors, Object content,
            Composer composer, int changed, int defaults) {
        ColorUtils.iconButton(onClick, modifier, enabled, colors, content, composer, changed, defaults);
    }

    public static void outlinedButton(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2,
            Object option3, Object option4, Object content, Composer composer, int changed, int defaults) {
        ColorUtils.outlinedButton(onClick, modifier, enabled, option1, option2, option3, option4, content, composer, changed, defaults);
    }

    public static void textButton(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2,
            Object option3, Object content, Composer composer, int changed, int defaults) {
        ColorUtils.textButton(onClick, modifier, enabled, option1, option2, option3, content, composer, changed, defaults);
    }

    public static void filledButton(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2,
            Object option3, Object option4, Object option5, Object content, Composer composer, int changed, int defaults) {
        ColorUtils.FilledButton(onClick, modifier, enabled, option1, option2, option3, option4, option5, content, composer, changed, defaults);
    }

    /** A horizontal line across the width, thickness dp thick (1 by default). */
    public static void divider(z72 modifier, float thickness, long color, Composer composer) {
        long ambient = ((za0) composer.consume(mi0.a)).a;
        long c = color != Colors.UNSPECIFIED && color != 0L ? color : Colors.copy(ambient, 0.12f);
        float t = thickness > 0f ? thickness : 1f;
        z72 m = (modifier != null ? modifier : EmptyModifier.INSTANCE)
                .then(new FillElement(true, false, 1f))
                .then(new SizeElement(Float.NaN, t, Float.NaN, t, false))
                .then(new BackgroundElement(c, ShapeSource.RECTANGLE));
        Layouts.layout(composer, m, Layouts.EMPTY);
    }

    static long orElse(long color, long fallback) {
        return color != Colors.UNSPECIFIED ? color : fallback;
    }

    static Supplier2 supplier(Object onClick) {
        if (onClick instanceof Supplier2 || onClick == null) {
            return (Supplier2) onClick;
        }
        Function0 f = (Function0) onClick;
        return () -> f.invoke();
    }
}
