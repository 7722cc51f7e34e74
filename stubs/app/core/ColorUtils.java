/*
 * Stand-in for Compose material's buttons, surfaces and dividers under the names the screens call
 * them by (see Buttons). Each takes onClick, modifier and enabled, then the shape, colours,
 * border and content padding its variant has (found by their types), the content, the composer,
 * the changed flags and the defaults mask (bit 2 modifier, bit 4 enabled).
 */
package app.core;

public final class ColorUtils {
    // Button contents under the names the cancel buttons and the pod's use button read them by;
    // see WordLabels.
    public static final ContentBlock SECONDARY_COLORS = WordLabels.CANCEL;
    public static final ContentBlock OUTLINE_COLORS = WordLabels.CANCEL;
    public static final ContentBlock DANGER_COLORS = WordLabels.CANCEL;
    public static final ContentBlock WARNING_COLORS = WordLabels.CANCEL;
    public static final ContentBlock compactUseContent = WordLabels.OPEN;

    /** The label of the account name's confirm button. */
    public static final ContentBlock defaultContent = new ContentBlock(-1414557071,
            new ScreenKit.ResourceLabel(com.torderel.app.R.string.ai_action_save), false);

    /** The space under the last row of the compute panel's list (AccountPanelBuilder). */
    public static final ContentBlock bottomSpace = new ContentBlock(-1414557070,
            (kotlin.jvm.functions.Function3) (scope, composer, changed) -> {
                Spacers.spacer((Composer) composer, EmptyModifier.INSTANCE.then(new SizeElement(Float.NaN, 24f, Float.NaN, 24f, true)));
                return UnitValue.INSTANCE;
            }, false);

    /** The label of the account nickname field. */
    public static final ContentBlock nicknameLabel = new ContentBlock(-1414557249,
            new ScreenKit.ResourceLabel(com.torderel.app.R.string.account_nickname), false);

    /** The label of the bot search endpoint field. */
    public static final ContentBlock fieldStyleA = new ContentBlock(-1414557248,
            new ScreenKit.ResourceLabel(com.torderel.app.R.string.ai_bot_search_endpoint), false);
    /** The placeholder of the bot search endpoint field. */
    public static final ContentBlock fieldStyleB = new ContentBlock(-1414557247,
            new ScreenKit.ResourceLabel(com.torderel.app.R.string.ai_bot_search_endpoint_hint), false);
    /** The label of the gateway address field. */
    public static final ContentBlock fieldStyleC = new ContentBlock(-1414557246,
            new ScreenKit.ResourceLabel(com.torderel.app.R.string.gateway_address), false);
    /** The placeholder of the gateway address field. */
    public static final ContentBlock fieldStyleD = new ContentBlock(-1414557245,
            new ScreenKit.ResourceLabel(com.torderel.app.R.string.gateway_address_hint), false);
    /** The label of the search endpoint save button. */
    public static final ContentBlock buttonStyleA = new ContentBlock(-1414557244,
            new ScreenKit.ResourceLabel(com.torderel.app.R.string.ai_action_save), false);
    /** The labels of the gateway buttons: connect, open, reconnect, remove (ActionButtonContent2 6 to 9). */
    public static final ContentBlock buttonStyleE = new ContentBlock(-1414557243, new ActionButtonContent2(6), false);
    public static final ContentBlock buttonStyleF = new ContentBlock(-1414557242, new ActionButtonContent2(7), false);
    public static final ContentBlock buttonStyleG = new ContentBlock(-1414557241, new ActionButtonContent2(8), false);
    public static final ContentBlock buttonStyleH = new ContentBlock(-1414557240, new ActionButtonContent2(9), false);
    /** The labels of the account device list: refresh, close, revoke. */
    public static final ContentBlock buttonStyleI = new ContentBlock(-1414557239, new ActionButtonContent2(11), false);
    public static final ContentBlock buttonStyleJ = new ContentBlock(-1414557238, new ActionButtonContent2(12), false);
    public static final ContentBlock buttonStyleK = new ContentBlock(-1414557237, new ActionButtonContent2(14), false);
    /** The label of the compute quick sheet's button that opens the model pods hub. */
    public static final ContentBlock OPEN_HUB_CONTENT = new ContentBlock(-1414557236,
            new ScreenKit.ResourceLabel(com.torderel.app.R.string.compute_pillar_model_pods), false);
    /** The label of the device revoke confirm (ScreenContentLambda 14), in the error colour. */
    public static final ContentBlock DEFAULT_DIALOG = new ContentBlock(-1414557235, new ActionButtonContent2(13), false);

    private ColorUtils() {
    }

    static void button(int kind, Object onClick, z72 modifier, boolean enabled, Object[] options, Object content, Composer composer, int defaults) {
        Object shape = null;
        Object colors = null;
        Object border = null;
        Object padding = null;
        for (Object o : options) {
            if (o instanceof ShapeSource) {
                shape = o;
            } else if (o instanceof ChipStyle) {
                colors = o;
            } else if (o instanceof BorderStroke) {
                border = o;
            } else if (o instanceof DrawPadding) {
                padding = o;
            }
        }
        // Under a filled button's name, one given neither colours nor a shape is a text button: the
        // callers hand such ones the account links and the actions whose labels set colours of
        // their own (Download, Cite, the sheets' and dialogs' actions).
        Buttons.button(onClick, (defaults & 2) != 0 ? null : modifier, (defaults & 4) != 0 || enabled, shape, colors, border, padding,
                content, composer, kind == Buttons.FILLED && shape == null && colors == null ? Buttons.TEXT : kind);
    }

    public static void Button(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.FILLED, onClick, modifier, enabled, new Object[]{option1, option2, option3}, content, composer, defaults);
    }

    public static void Button(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object option4, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.FILLED, onClick, modifier, enabled, new Object[]{option1, option2, option3, option4}, content, composer, defaults);
    }

    public static void button(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.FILLED, onClick, modifier, enabled, new Object[]{option1, option2, option3}, content, composer, defaults);
    }

    public static void button(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object option4, Object option5, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.FILLED, onClick, modifier, enabled, new Object[]{option1, option2, option3, option4, option5}, content, composer, defaults);
    }

    public static void FilledButton(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object option4, Object option5, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.FILLED, onClick, modifier, enabled, new Object[]{option1, option2, option3, option4, option5}, content, composer, defaults);
    }

    public static void filledButton(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object option4, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.FILLED, onClick, modifier, enabled, new Object[]{option1, option2, option3, option4}, content, composer, defaults);
    }

    public static void TonalButton(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object option4, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.FILLED, onClick, modifier, enabled, new Object[]{option1, option2, option3, option4}, content, composer, defaults);
    }

    public static void contentButton(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.FILLED, onClick, modifier, enabled, new Object[]{option1, option2, option3}, content, composer, defaults);
    }

    public static void drawButton(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object option4, Object option5, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.FILLED, onClick, modifier, enabled, new Object[]{option1, option2, option3, option4, option5}, content, composer, defaults);
    }

    public static void shapedButton(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object option4, Object option5, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.FILLED, onClick, modifier, enabled, new Object[]{option1, option2, option3, option4, option5}, content, composer, defaults);
    }

    public static void renderButton(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object option4, Object option5, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.FILLED, onClick, modifier, enabled, new Object[]{option1, option2, option3, option4, option5}, content, composer, defaults);
    }

    public static void ActionButton(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.FILLED, onClick, modifier, enabled, new Object[]{option1, option2, option3}, content, composer, defaults);
    }

    public static void TextButton(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.TEXT, onClick, modifier, enabled, new Object[]{option1, option2, option3}, content, composer, defaults);
    }

    public static void textButton(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.TEXT, onClick, modifier, enabled, new Object[]{option1, option2, option3}, content, composer, defaults);
    }

    public static void renderDialog(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.TEXT, onClick, modifier, enabled, new Object[]{option1, option2, option3}, content, composer, defaults);
    }

    public static void clickableItem(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.TEXT, onClick, modifier, enabled, new Object[]{option1, option2, option3}, content, composer, defaults);
    }

    public static void OutlinedButton(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.OUTLINED, onClick, modifier, enabled, new Object[]{option1, option2, option3}, content, composer, defaults);
    }

    public static void outlinedButton(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object option4, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.OUTLINED, onClick, modifier, enabled, new Object[]{option1, option2, option3, option4}, content, composer, defaults);
    }

    public static void toggleChip(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object option4, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.OUTLINED, onClick, modifier, enabled, new Object[]{option1, option2, option3, option4}, content, composer, defaults);
    }

    /** A chip (the room's bot chips): onClick, label, modifier, enabled, then icons and colours. */
    public static void filterChip(Object onClick, Object label, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object option4, Composer composer, int changed) {
        button(Buttons.OUTLINED, onClick, modifier, enabled, new Object[]{option1, option2, option3, option4}, label, composer, 0);
    }

    public static void iconButton(Object onClick, z72 modifier, boolean enabled, Object option1, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.ICON, onClick, modifier, enabled, new Object[]{option1}, content, composer, defaults);
    }

    public static void iconButton(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.ICON, onClick, modifier, enabled, new Object[]{option1, option2, option3}, content, composer, defaults);
    }

    public static void vectorIconButton(Object onClick, z72 modifier, boolean enabled, Object option1, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.ICON, onClick, modifier, enabled, new Object[]{option1}, content, composer, defaults);
    }

    /** Under this name, an outlined button: its border and padding given, its content a row. */
    public static void Surface(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object option4, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.OUTLINED, onClick, modifier, enabled, new Object[]{option1, option2, option3, option4}, content, composer, defaults);
    }

    public static void Card(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object option4, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.SURFACE, onClick, modifier, enabled, new Object[]{option1, option2, option3, option4}, content, composer, defaults);
    }

    public static void clickableCard(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.SURFACE, onClick, modifier, enabled, new Object[]{option1, option2, option3}, content, composer, defaults);
    }

    public static void ActionSurface(Object onClick, z72 modifier, boolean enabled, Object option1, Object option2, Object option3, Object content, Composer composer, int changed, int defaults) {
        button(Buttons.SURFACE, onClick, modifier, enabled, new Object[]{option1, option2, option3}, content, composer, defaults);
    }

    public static void divider(z72 modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        Buttons.divider((defaults & 1) != 0 ? null : modifier, (defaults & 2) != 0 ? 0f : thickness, (defaults & 4) != 0 ? Colors.UNSPECIFIED : color, composer);
    }

    public static void Divider(z72 modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        Buttons.divider((defaults & 1) != 0 ? null : modifier, (defaults & 2) != 0 ? 0f : thickness, (defaults & 4) != 0 ? Colors.UNSPECIFIED : color, composer);
    }

    public static void horizontalDivider(z72 modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        Buttons.divider((defaults & 1) != 0 ? null : modifier, (defaults & 2) != 0 ? 0f : thickness, (defaults & 4) != 0 ? Colors.UNSPECIFIED : color, composer);
    }

    /** The colour of a 32-bit ARGB value given as a long (0xAARRGGBB). */
    public static long argb(long argb) {
        return Colors.fromArgb((int) argb);
    }

    public static long toColor(long argb) {
        return argb(argb);
    }

    // Kotlin's checkRadix, which some callers reach here.
    public static int checkRadix(int radix) {
        return RadixChecks.check(radix);
    }

    // The string field at name of a JSON object, or null when absent, null or not a string.
    public static String optString(String name, kotlinx.serialization.json.JsonObject json) {
        return AppSupport.readStringField(name, json);
    }

    public static String optionalString(String name, kotlinx.serialization.json.JsonObject json) {
        return AppSupport.readStringField(name, json);
    }

    public static String readStringField(String name, kotlinx.serialization.json.JsonObject json) {
        return AppSupport.readStringField(name, json);
    }

    public static String getParam(String name, kotlinx.serialization.json.JsonObject json) {
        return AppSupport.readStringField(name, json);
    }

    public static String getString(String name, kotlinx.serialization.json.JsonObject json) {
        return AppSupport.readStringField(name, json);
    }

    /** Compose UI's KeyEvent.key: the Android key code in the high 32 bits. */
    public static long keyOf(android.view.KeyEvent event) {
        return (long) event.getKeyCode() << 32;
    }

    /**
     * Compose UI's Color(red, green, blue, alpha, colorSpace): sRGB (id 0) packs its 8-bit ARGB in
     * the high 32 bits; other spaces pack half-float red, green and blue, a 10-bit alpha and the id.
     */
    public static long pack(float red, float green, float blue, float alpha, ColorSpace colorSpace) {
        if (colorSpace.id == 0) {
            int argb = android.graphics.Color.argb(Math.round(alpha * 255), Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255));
            return Colors.fromArgb(argb);
        }
        long r = android.util.Half.toHalf(red) & 0xFFFFL;
        long g = android.util.Half.toHalf(green) & 0xFFFFL;
        long b = android.util.Half.toHalf(blue) & 0xFFFFL;
        long a = (long) (Math.max(0f, Math.min(1f, alpha)) * 1023f + 0.5f);
        return (r << 48) | (g << 32) | (b << 16) | ((a & 0x3FFL) << 6) | (colorSpace.id & 0x3FL);
    }

    /** IntSize.toSize(): a packed int size as a packed float size. */
    public static long toSize(long intSize) {
        return IntPacking.packFloats(IntPacking.high(intSize), IntPacking.low(intSize));
    }

    /** toSize under the name the magnifier node calls. */
    public static long floatSize(long intSize) {
        return toSize(intSize);
    }

    /** Color.toArgb(): the colour as an sRGB ARGB int. */
    public static int toArgb(long color) {
        return Colors.toArgb(color);
    }

    // The colour with its alpha scaled by the given factor (ColorTokens.alpha).
    public static long applyAlpha(long color, float alpha) {
        return Colors.copy(color, Colors.alpha(color) * alpha);
    }

    /** Compose UI's currentValueOf as a node reads it: the value of local in the node's local map. */
    public static Object currentValue(ComposeContext locals, CompositionLocal local) {
        return locals.read(local);
    }

    /** Compose's Color.luminance: the relative luminance (0 to 1) of a packed colour. */
    public static float luminance(long color) {
        return android.graphics.Color.luminance(Colors.toArgb(color));
    }

    /** Draws a multi-paragraph text filled by one brush, the paragraphs one below another. */
    public static void paintSingleBrush(MultiParagraphLayout layout, DrawCanvas canvas, LayoutScope brush, float alpha,
            DrawOptions shadow, jq3 decoration, DrawStyle drawStyle) {
        java.util.ArrayList paragraphs = layout.lines;
        for (int i = 0; i < paragraphs.size(); i++) {
            ParagraphLayout paragraph = ((ParagraphInfo) paragraphs.get(i)).paragraph;
            paragraph.paintBrush(canvas, (Brush) brush, alpha, shadow, decoration, drawStyle);
            canvas.translate(0f, paragraph.getHeight());
        }
    }

    /**
     * Compose foundation's LazyLayoutPinnableItem under the name DiffRowContent 2 restarts: runs
     * the item's content; nothing here pins items, so the key, index and item state are not kept.
     */
    public static void renderItem(Object key, int index, ListItemState state, ItemContent content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}
