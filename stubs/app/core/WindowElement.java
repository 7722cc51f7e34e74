/*
 * Stands in for the window of its own that Compose gives a dialog or a modal sheet over the app:
 * the stand-in's dialogs and sheets mark their node with it, and a node so marked is measured with
 * the owner's constraints, placed at the owner's top-left corner, drawn over the whole tree and
 * hit-tested before it (Density2, LayoutLayer, ViewConfig), wherever it is composed.
 */
package app.core;

import androidx.compose.foundation.BackgroundElement;
import androidx.compose.foundation.ClickableElement;
import kotlin.jvm.functions.Function2;

public final class WindowElement implements Modifier {
    public static final WindowElement INSTANCE = new WindowElement();

    private WindowElement() {
    }

    /**
     * A window dimmed by the scrim colour, with the content aligned in it. A tap outside the
     * content calls onOutside and back calls onBack (each when given), as a dialog window's own
     * dismiss does; a tap on the content stays with the content.
     */
    static void window(Composer composer, long scrim, Object onOutside, Object onBack, Alignment alignment, Function2 content) {
        Cleanup.backHandler(onBack != null, onBack != null ? Buttons.supplier(onBack) : () -> UnitValue.INSTANCE, composer, 0, 0);
        z72 window = new FillElement(true, true, 1f).then(new BackgroundElement(scrim, ShapeSource.RECTANGLE)).then(INSTANCE);
        Layouts.layout(composer, window, SpecStyle.of(alignment, false), (Function2) (c, ch) -> {
            Composer c1 = (Composer) c;
            z72 outside = new FillElement(true, true, 1f);
            if (onOutside != null) {
                outside = outside.then(new ClickableElement(null, null, false, true, null, null, Buttons.supplier(onOutside)));
            }
            Layouts.layout(c1, outside, Layouts.EMPTY);
            content.invoke(c1, 0);
            return UnitValue.INSTANCE;
        });
    }
}
