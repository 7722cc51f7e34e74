/*
 * Builds the app's fixed light and dark color schemes, text-color sets, shapes, corner sizes and
 * type scale once, in the static initializer. It also exposes a composable that chooses the dark
 * or light scheme and provides it to its content. All fields are assigned once when the class
 * loads, so ApplyTheme and copyStyle only read them. ApplyTheme follows the restart-group
 * protocol: it opens a group, may skip the body, and stores a ButtonPreviewContent built from the
 * same arguments as the restart block.
 */
package app.core;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Light and dark color sets, shapes, spacing and typography of the app, and the
 * composable that applies them following the system night mode.
 */
public abstract class AppTheme2 {
    /**
     * Built from ColorPalette swatches; ApplyTheme selects it when darkTheme is true.
     */
    public static final ThemeColors darkColorScheme;
    public static final TextStyleSet darkTextStyles;
    public static final ThemeColors lightColorScheme;
    public static final TextStyleSet lightTextStyles;
    /**
     * Wraps a SlotFactory; its create method turns the chosen color scheme into the value that
     * ApplyTheme provides.
     */
    public static final SlotFlow shapes;
    /**
     * Four rounded corner shapes of 10, 14, 16 and 24, in ascending order.
     */
    public static final Spacing spacing;
    /**
     * Type scale of twelve text styles, from four headings down to three label sizes.
     */
    public static final AppTheme typography;

    static {
        // Every color is read into a local once and then reused across the long argument lists.
        // The position of an argument, not its name, decides which role that color fills.
        long tokenJ = ColorTokens.tokenJ;
        long tokenK = ColorTokens.tokenK;
        long tokenL = ColorTokens.tokenL;
        long tokenM = ColorTokens.tokenM;
        long tokenH = ColorTokens.tokenH;
        long tokenC = ColorTokens.tokenC;
        long tokenG = ColorTokens.tokenG;
        long tokenO3 = ColorTokens.tokenO3;
        long tokenP = ColorTokens.tokenP;
        long tokenR = ColorTokens.tokenR;
        long tokenS = ColorTokens.tokenS;
        long tokenT = ColorTokens.tokenT;
        long tokenA = ColorTokens.tokenA;
        long tokenB = ColorTokens.tokenB;
        long tokenF = ColorTokens.tokenF;
        long tokenE = ColorTokens.tokenE;
        long swatch10 = ColorPalette.swatch10;
        long tokenD = ColorTokens.tokenD;
        // One token can fill several slots: tokenK fills four here, so changing that token
        // recolors every slot that reuses it. This light set also takes one palette swatch,
        // swatch10.
        lightTextStyles = TextStyleFactory.create(tokenJ, tokenK, tokenL, tokenM, swatch10, tokenH, tokenK, tokenC, tokenG, tokenO3, tokenK, tokenP, tokenO3, tokenA, tokenG, tokenB, tokenG, tokenC, tokenH, tokenG, tokenA, tokenR, tokenK, tokenS, tokenT, tokenF, tokenE, tokenB, tokenC, tokenC, tokenD, tokenB, tokenB, tokenD, 268959744, 0);
        long swatch11 = ColorPalette.swatch11;
        long swatch12 = ColorPalette.swatch12;
        long swatch13 = ColorPalette.swatch13;
        long swatch08 = ColorPalette.swatch08;
        long swatch01 = ColorPalette.swatch01;
        long swatch03 = ColorPalette.swatch03;
        long swatch07 = ColorPalette.swatch07;
        long swatch15 = ColorPalette.swatch15;
        // The only color in the dark text set that is built from a literal through
        // ColorUtils.toColor rather than taken from a named swatch.
        long customColor = ColorUtils.toColor(4280227337L);
        long swatch16 = ColorPalette.swatch16;
        long swatch18 = ColorPalette.swatch18;
        long swatch19 = ColorPalette.swatch19;
        long swatch20 = ColorPalette.swatch20;
        long swatch02 = ColorPalette.swatch02;
        long swatch06 = ColorPalette.swatch06;
        long swatch05 = ColorPalette.swatch05;
        long swatch04 = ColorPalette.swatch04;
        // unspecified fills one slot of the dark text set, while the light set has a named token
        // in every slot.
        long unspecified = ColorConstants.unspecified;
        // The dark text set likewise borrows one token, tokenJ, among its palette swatches.
        darkTextStyles = new TextStyleSet(swatch10, swatch11, swatch12, swatch13, tokenJ, swatch08, swatch01, swatch03, swatch07, swatch15, customColor, swatch16, swatch15, swatch01, swatch07, swatch02, swatch07, swatch03, swatch08, swatch10, swatch07, swatch01, swatch18, swatch11, swatch19, swatch20, swatch06, swatch05, unspecified, swatch03, swatch04, swatch02, swatch03, swatch04, swatch02, swatch04);
        long tokenV = ColorTokens.tokenV;
        long tokenU = ColorTokens.tokenU;
        long tokenW = ColorTokens.tokenW;
        long tokenQ = ColorTokens.tokenQ;
        long tokenN = ColorTokens.tokenN;
        long tokenI = ColorTokens.tokenI;
        // The trailing boolean is false here and true for darkColorScheme. The dark scheme mostly
        // repeats this slot layout. For example, slots 4, 8 and 12 all hold tokenJ here and
        // swatch10 there.
        lightColorScheme = new ThemeColors(tokenV, tokenU, tokenW, tokenJ, tokenP, tokenO3, tokenQ, tokenJ, tokenL, tokenM, tokenN, tokenJ, tokenK, tokenO3, tokenP, tokenR, tokenS, tokenU, tokenV, tokenR, tokenS, tokenA, tokenB, tokenB, tokenC, tokenD, tokenC, tokenC, tokenE, tokenF, tokenF, tokenG, tokenH, tokenI, false);
        long swatch22 = ColorPalette.swatch22;
        long swatch21 = ColorPalette.swatch21;
        long swatch23 = ColorPalette.swatch23;
        long swatch17 = ColorPalette.swatch17;
        long swatch14 = ColorPalette.swatch14;
        long swatch09 = ColorPalette.swatch09;
        darkColorScheme = new ThemeColors(swatch22, swatch21, swatch23, swatch10, swatch16, swatch15, swatch17, swatch10, swatch12, swatch13, swatch14, swatch10, swatch11, swatch15, swatch16, swatch18, swatch19, swatch21, swatch22, swatch18, swatch19, swatch01, swatch02, swatch02, swatch03, swatch04, swatch04, swatch03, swatch05, swatch06, swatch06, swatch07, swatch08, swatch09, true);
        SlotFactory slotFactory = new SlotFactory(1);
        shapes = new SlotFlow(slotFactory, 1);
        spacing = new Spacing(CornerShapes.rounded(10.0f), CornerShapes.rounded(14.0f), CornerShapes.rounded(16.0f), CornerShapes.rounded(24.0f), 1);
        // Every style below is a TextStyle.copy of this base that overrides the size, the
        // DispatcherMode, one signed sp value and the line height.
        TextStyle baseStyle = new TextStyle(0L, 0L, null, 0L, 0, 0, 0L, new PlatformStyle(), 16252895);
        DispatcherMode normal = DispatcherMode.NORMAL;
        long heading1Size = TextUnits.sp(27);
        long heading1LineHeight = TextUnits.sp(34);
        // The headings use NORMAL with a negative sp value that gets smaller in magnitude: -0.4,
        // -0.3, -0.2 and -0.2. For example, heading1 is 27 sp on a 34 sp line.
        TextStyle heading1 = TextStyle.copy(baseStyle, 0L, heading1Size, normal, null, TextUnits.spOf(-0.4d), heading1LineHeight, null, null, 16646009);
        long heading2Size = TextUnits.sp(22);
        long heading2LineHeight = TextUnits.sp(30);
        TextStyle heading2 = TextStyle.copy(baseStyle, 0L, heading2Size, normal, null, TextUnits.spOf(-0.3d), heading2LineHeight, null, null, 16646009);
        long heading3Size = TextUnits.sp(19);
        long heading3LineHeight = TextUnits.sp(26);
        TextStyle heading3 = TextStyle.copy(baseStyle, 0L, heading3Size, normal, null, TextUnits.spOf(-0.2d), heading3LineHeight, null, null, 16646009);
        long heading4Size = TextUnits.sp(17);
        long heading4LineHeight = TextUnits.sp(22);
        TextStyle heading4 = TextStyle.copy(baseStyle, 0L, heading4Size, normal, null, TextUnits.spOf(-0.2d), heading4LineHeight, null, null, 16646009);
        // The body styles pass 0L in the slot the headings fill with a negative value, and they
        // use a different trailing int. spOf gives them half-sp sizes, such as 15.5 sp on a 21 sp
        // line.
        TextStyle body = TextStyle.copy(baseStyle, 0L, TextUnits.spOf(15.5d), normal, null, 0L, TextUnits.sp(21), null, null, 16646137);
        DispatcherMode medium = DispatcherMode.MEDIUM;
        TextStyle bodyMedium = TextStyle.copy(baseStyle, 0L, TextUnits.spOf(14.5d), medium, null, 0L, TextUnits.sp(20), null, null, 16646137);
        DispatcherMode light = DispatcherMode.LIGHT;
        // The LIGHT styles step down through 16, 15 and 13 sp, with line heights of 25, 22 and 18
        // sp.
        TextStyle lightLarge = TextStyle.copy(baseStyle, 0L, TextUnits.sp(16), light, null, 0L, TextUnits.sp(25), null, null, 16646137);
        TextStyle lightMedium = TextStyle.copy(baseStyle, 0L, TextUnits.sp(15), light, null, 0L, TextUnits.sp(22), null, null, 16646137);
        TextStyle lightSmall = TextStyle.copy(baseStyle, 0L, TextUnits.sp(13), light, null, 0L, TextUnits.sp(18), null, null, 16646137);
        // The labels use MEDIUM at 14, 13 and 12 sp, with line heights of 20, 17 and 15 sp.
        TextStyle labelLarge = TextStyle.copy(baseStyle, 0L, TextUnits.sp(14), medium, null, 0L, TextUnits.sp(20), null, null, 16646137);
        TextStyle labelMedium = TextStyle.copy(baseStyle, 0L, TextUnits.sp(13), medium, null, 0L, TextUnits.sp(17), null, null, 16646137);
        TextStyle labelSmall = TextStyle.copy(baseStyle, 0L, TextUnits.sp(12), medium, null, 0L, TextUnits.sp(15), null, null, 16646137);
        // The argument order fixes each style's role in AppTheme: four headings, two body styles,
        // three light styles and three labels.
        typography = new AppTheme(heading1, heading2, heading3, heading4, body, bodyMedium, lightLarge, lightMedium, lightSmall, labelLarge, labelMedium, labelSmall, 7);
    }

    // The palette's composition local under the other names that screens read it by. They are
    // declared after the static block so that shapes is already set when they are.
    public static final SlotFlow colors = shapes;
    public static final SlotFlow localColors = shapes;
    public static final SlotFlow LocalColors = shapes;
    public static final SlotFlow localThemeColors = shapes;

    /**
     * darkTheme is replaced from the configuration unless bit 0 of changed is set while the
     * composer is not skipping. contentBlock is then wrapped so it runs under the chosen scheme.
     */
    public static final void ApplyTheme(boolean darkTheme, ContentBlock contentBlock, Composer composer, int changed) {
        composer.startRestartGroup(-1351715787);
        // Bit 1 is forced on. For example, changed 0 gives flags 2, so flags & 19 is 2 and the
        // body runs. changed 16 gives flags 18, so the second argument to shouldExecute is false.
        int flags = changed | 2;
        if (!composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.isSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Dark when the system night mode is on.
                darkTheme = (((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 48) == 32;
            }
            // endDefaults closes the section opened by startDefaults, and the two must pair on
            // both branches.
            composer.endDefaults();
            // shapes.create turns the scheme chosen by darkTheme into the provided value, and the
            // content runs inside a composableLambda wrapping ButtonPreviewContent.
            Equality.provide(shapes.create(darkTheme ? darkColorScheme : lightColorScheme), ComposableLambdas.composableLambda(1787357045, new ButtonPreviewContent(darkTheme, contentBlock), composer), composer, 56);
        }
        // A null scope stores nothing. Otherwise the block rebuilds the call from darkTheme,
        // contentBlock and the original changed flags.
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ButtonPreviewContent(darkTheme, contentBlock, changed);
        }
    }

    /**
     * Passes zeros and nulls for every override, so the result depends on how TextStyle.copy
     * combines these arguments with the trailing int.
     */
    public static final TextStyle copyStyle(TextStyle textStyle) {
        return TextStyle.copy(textStyle, 0L, 0L, null, null, 0L, 0L, null, null, 16777151);
    }

    public static final TextStyle resolveStyle(TextStyle textStyle) {
        return copyStyle(textStyle);
    }

    public static final kv3 adjustTextStyle(kv3 textStyle) {
        return copyStyle((TextStyle) textStyle);
    }

    // The same style in the emphasis weight.
    public static final TextStyle emphasized(TextStyle textStyle) {
        return TextStyle.copy(textStyle, 0L, 0L, DispatcherMode.EMPHASIS, null, 0L, 0L, null, null, 16777211);
    }
}
