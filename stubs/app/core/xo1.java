/*
 * Stand-in for Compose foundation's BasicText (d for a String, c for an annotated string) and
 * the other UI helpers that callers reach under this shrunk name (f0 materializes a modifier), and
 * the vector drawable attribute arrays (fields c, d, e, f).
 */
package app.core;

import java.util.Map;

public final class xo1 {
    private xo1() {
    }

    public static void d(String text, z72 modifier, kv3 style, int overflow, boolean softWrap, int maxLines, int minLines,
            Composer composer, int changed) {
        z72 base = modifier != null ? modifier : EmptyModifier.INSTANCE;
        Layouts.layout(composer, base.then(new TextElement(text, style, overflow, softWrap, maxLines, minLines)), Layouts.EMPTY);
    }

    public static void c(xm text, z72 modifier, kv3 style, Object onTextLayout, int overflow, boolean softWrap, int maxLines,
            int minLines, Map inlineContent, Composer composer, int changed) {
        z72 base = modifier != null ? modifier : EmptyModifier.INSTANCE;
        Layouts.layout(composer, base.then(new TextElement(text, style, overflow, softWrap, maxLines, minLines)), Layouts.EMPTY);
    }

    public static Modifier f0(Composer composer, z72 modifier) {
        return ComposeUi.materialize(composer, modifier);
    }

    // The android attributes of a vector drawable's elements, in the order their indices are read:
    // c the vector, d a group, e a path, f a clip path.
    public static final int[] c = {android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width,
            android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth,
            android.R.attr.viewportHeight};
    public static final int[] d = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX,
            android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY};
    public static final int[] e = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] f = {android.R.attr.name, android.R.attr.pathData};

    /** collectAsState(flow): the flow's latest value as a state while the call stays composed. */
    public static ja2 Q(kotlinx.coroutines.flow.StateFlow flow, Composer composer) {
        return Effects.collectAsState(flow, composer);
    }

    /**
     * Dialog(onDismissRequest, properties, content), laid out where it is called like d94's
     * AlertDialog: a scrim filling the space it is given, which a tap outside dismisses when the
     * properties allow it, with the content centred on it.
     */
    public static void q(Object onDismissRequest, lv0 properties, Object content, Composer composer, int changed) {
        composer.startReplaceGroup(-1862466341);
        boolean outside = properties == null || properties.dismissOnClickOutside;
        z72 scrim = new FillElement(true, true, 1f).then(new androidx.compose.foundation.BackgroundElement(
                Colors.copy(Colors.BLACK, 0.32f), ShapeSource.RECTANGLE)).then(WindowElement.INSTANCE);
        if (outside) {
            scrim = scrim.then(new androidx.compose.foundation.ClickableElement(null, null, false, true, null, null,
                    Buttons.supplier(onDismissRequest)));
        }
        Layouts.layout(composer, scrim, SpecStyle.of(Alignment.CENTER, false), (kotlin.jvm.functions.Function2) (c, ch) -> {
            LayoutScopes.invoke(content, (Composer) c);
            return UnitValue.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /**
     * consumeWindowInsets(modifier, block): the insets the block names (t3: a scaffold's padding)
     * count as consumed for the content. The stand-in lays out without window insets, so the chain
     * is unchanged.
     */
    public static z72 R(z72 modifier, Object block) {
        return modifier;
    }
}
