/*
 * Stand-in for Compose material's ModalBottomSheet. It is laid out where it is called rather than
 * in a window of its own: a box filling the space it is given, dimmed by a scrim that a tap on
 * dismisses (onDismissRequest), with the sheet (its shape and colours, a drag handle bar on top,
 * then its content in a column) at the bottom, as wide as sheetMaxWidth (640 dp by default).
 * Default bits: 2 modifier, 8 max width, 16 shape (24 dp top corners), 32 colour, 64 content
 * colour, 128 scrim colour (black at 32%).
 */
package app.core;

import androidx.compose.foundation.BackgroundElement;
import androidx.compose.foundation.ClickableElement;
import kotlin.jvm.functions.Function2;

public final class Sheets {
    private Sheets() {
    }

    public static void modalSheet(Object onDismissRequest, z72 modifier, Object sheetState, float sheetMaxWidth, Object shape,
            long containerColor, long contentColor, long scrimColor, Object dragHandle, Object insets, Object properties,
            Object content, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1645219530);
        float maxWidth = (defaults & 8) != 0 || sheetMaxWidth <= 0f ? 640f : sheetMaxWidth;
        Object sheetShape = (defaults & 16) != 0 || shape == null
                ? CornerShapes.topRounded() : shape;
        long container = (defaults & 32) != 0 || containerColor == 0L ? Colors.WHITE : containerColor;
        long scrim = (defaults & 128) != 0 || scrimColor == 0L ? Colors.copy(Colors.BLACK, 0.32f) : scrimColor;
        z72 scrimModifier = new FillElement(true, true, 1f).then(new BackgroundElement(scrim, ShapeSource.RECTANGLE))
                .then(new ClickableElement(null, null, false, true, null, null, Buttons.supplier(onDismissRequest))).then(WindowElement.INSTANCE);
        z72 sheet = ((defaults & 2) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier)
                .then(new SizeElement(Float.NaN, Float.NaN, maxWidth, Float.NaN, false))
                .then(new FillElement(true, false, 1f));
        Layouts.layout(composer, scrimModifier, SpecStyle.of(Alignment.BOTTOM_CENTER, false), (Function2) (c, ch) -> {
            Composer c1 = (Composer) c;
            Surfaces.render(null, sheet, true, sheetShape, container,
                    (defaults & 64) != 0 || contentColor == 0L ? Colors.UNSPECIFIED : contentColor, null, (Function2) (c2, ch2) -> {
                Composer c3 = (Composer) c2;
                Layouts.layout(c3, EmptyModifier.INSTANCE, BoxMeasurePolicy.column(Arrangements.TOP, Alignment.CENTER_HORIZONTALLY, c3),
                        (Function2) (c4, ch4) -> {
                    Composer c5 = (Composer) c4;
                    if (dragHandle != null) {
                        LayoutScopes.invoke(dragHandle, c5);
                    } else {
                        long handle = Colors.copy(((za0) c5.consume(mi0.a)).a, 0.4f);
                        Layouts.layout(c5, new PaddingElement(0f, 16f, 0f, 16f, true).then(new SizeElement(32f, 4f, 32f, 4f, true))
                                .then(new BackgroundElement(handle, CornerShapes.rounded(2f))), Layouts.EMPTY);
                    }
                    Layouts.layout(c5, new FillElement(true, false, 1f), BoxMeasurePolicy.column(Arrangements.TOP, Alignment.START, c5),
                            (Function2) (c6, ch6) -> {
                        LayoutScopes.invoke(content, (Composer) c6);
                        return UnitValue.INSTANCE;
                    });
                    return UnitValue.INSTANCE;
                });
                return UnitValue.INSTANCE;
            }, c1);
            return UnitValue.INSTANCE;
        });
        composer.endReplaceGroup();
    }
}
