/*
 * Stand-in for Compose material's DropdownMenu (AppHelpers calls it as show, and by the letter
 * name mi.a). Unlike the sheets and dialogs here it is laid out where it is called rather than in a
 * popup window: while expanded, or while its closing transition still runs, it shows
 * ChatUtils.RenderDropDownMenu with the content. Default bits: 4 modifier, 16 scroll state,
 * 64 shape (4 dp corners), 128 colour (white).
 */
package app.core;

public final class ExpandableContainer {
    // TransformOrigin.Center: 0.5 and 0.5, packed x high.
    private static final long CENTER_ORIGIN = (long) Float.floatToRawIntBits(0.5f) << 32
            | (Float.floatToRawIntBits(0.5f) & 0xffffffffL);

    private ExpandableContainer() {
    }

    public static void show(boolean expanded, Object onDismissRequest, z72 modifier, long offset, Object scrollState,
            Object properties, Object shape, long containerColor, float tonalElevation, Object content, Composer composer,
            int changed, int defaults) {
        composer.startReplaceGroup(-1735233346);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.EMPTY) {
            remembered = new TransitionStateHolder(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
        }
        TransitionStateHolder menuState = (TransitionStateHolder) remembered;
        menuState.targetState.setValue(expanded);
        if (expanded || Boolean.TRUE.equals(menuState.currentState.getValue())) {
            Object origin = composer.rememberedValue();
            if (origin == Composer.EMPTY) {
                origin = new StateBox();
                ((MutableState) origin).setValue(CENTER_ORIGIN);
                composer.updateRememberedValue(origin);
            }
            ScrollPosition scroll = (defaults & 16) != 0 || scrollState == null
                    ? (ScrollPosition) Scrolling.rememberScrollState(composer) : (ScrollPosition) scrollState;
            Object menuShape = (defaults & 64) != 0 || shape == null ? u13.a(4.0f) : shape;
            long color = (defaults & 128) != 0 || containerColor == 0L ? Colors.WHITE : containerColor;
            ChatUtils.RenderDropDownMenu((defaults & 4) != 0 || modifier == null ? Modifier.INSTANCE : (Modifier2) modifier,
                    menuState, (MutableState) origin, scroll, (SurfaceShape) menuShape, color, tonalElevation,
                    (ComposableContent) content, composer, 0);
        }
        composer.endReplaceGroup();
    }
}
