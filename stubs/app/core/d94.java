/*
 * Stand-ins under one shrunk name: Compose material's AlertDialog (a; the field a is a context's
 * settings handle for the secure text field), BorderStroke's factory
 * (b), the Constraints constructor (s) and Float's animation converter (l). The dialog is a
 * window over the app (WindowElement) dimmed by a scrim, which a tap outside the card and back
 * dismiss (onDismissRequest, as the properties allow), around a 280 to 560 dp wide rounded surface
 * of 24 dp padding holding the icon, the title, the text and, at the end, the dismiss and confirm
 * buttons.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class d94 {
    /** Float's two-way converter: a one-dimensional vector back to its float. */
    public static final ValueConverter l = vector -> ((AnimVector) vector).get(0);

    /** The settings handle of a context (kind 1 of SecureFieldBlock), which a secure text field observes. */
    public static final SecureFieldBlock a = new SecureFieldBlock(1);

    private d94() {
    }

    public static void a(Object onDismissRequest, Object confirmButton, z72 modifier, Object dismissButton, Object title,
            Object text, Object icon, long containerColor, long iconColor, long titleColor, long textColor, Object properties,
            Composer composer, int changed, int changed1, int defaults) {
        composer.startReplaceGroup(-2081346864);
        long container = containerColor != 0L && Colors.isSpecified(containerColor) ? containerColor : Colors.WHITE;
        z72 box = ((defaults & 4) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier)
                .then(new SizeElement(280f, Float.NaN, 560f, Float.NaN, true));
        boolean back = !(properties instanceof lv0) || ((lv0) properties).dismissOnBackPress;
        boolean outside = !(properties instanceof lv0) || ((lv0) properties).dismissOnClickOutside;
        WindowElement.window(composer, Colors.copy(Colors.BLACK, 0.32f), outside ? onDismissRequest : null, back ? onDismissRequest : null,
                Alignment.CENTER, (Function2) (c, ch) -> {
            Composer c1 = (Composer) c;
            Surfaces.render(null, box, true, CornerShapes.rounded(28f), container, Colors.UNSPECIFIED, null, (Function2) (c2, ch2) -> {
                Composer c3 = (Composer) c2;
                Layouts.layout(c3, new PaddingElement(24f, 24f, 24f, 24f, true), BoxMeasurePolicy.column(Arrangements.TOP, Alignment.START, c3),
                        (Function2) (c4, ch4) -> {
                    Composer c5 = (Composer) c4;
                    for (Object slot : new Object[]{icon, title, text}) {
                        if (slot != null) {
                            Layouts.layout(c5, new PaddingElement(0f, 0f, 0f, 16f, true), SpecStyle.of(Alignment.TOP_START, false),
                                    (Function2) (c6, ch6) -> {
                                LayoutScopes.invoke(slot, (Composer) c6);
                                return UnitValue.INSTANCE;
                            });
                        }
                    }
                    Layouts.layout(c5, new FillElement(true, false, 1f), BoxMeasurePolicy.row(Arrangements.END, Alignment.CENTER_VERTICALLY, c5),
                            (Function2) (c6, ch6) -> {
                        Composer c7 = (Composer) c6;
                        if (dismissButton != null) {
                            LayoutScopes.invoke(dismissButton, c7);
                        }
                        LayoutScopes.invoke(confirmButton, c7);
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

    public static BorderStroke b(float width, long color) {
        return OrderUtils.border(width, color);
    }

    public static long s(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return Constraints.of(minWidth, maxWidth, minHeight, maxHeight);
    }
}
