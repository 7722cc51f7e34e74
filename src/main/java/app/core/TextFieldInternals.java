/*
 * UI text functions that read and extend a kv3 style held in localStyle. Label merges a style into
 * the current localStyle value and provides the result to its content. BasicField and OverlayField
 * fill in omitted arguments, resolve the color, fold everything into one kv3 through kv3.e, and
 * pass it to xo1.d or xo1.c. Each function opens with composer.c0, builds bit words for its
 * parameters, may skip through composer.V, and ends by storing a restart object that holds its
 * arguments so it can be invoked again.
 */
package app.core;

import java.util.Map;

public abstract class TextFieldInternals {
    // Composition local holding the current kv3 style.
    public static final s01 localStyle;
    // The same local under the name the styled text provider reads it by.
    public static final s01 localTextStyle;

    static {
        lu3 defaultFactory = lu3.L;
        localStyle = new s01(defaultFactory, 0);
        localTextStyle = localStyle;
    }

    /** Label (ProvideTextStyle) under the name the menu item calls it by. */
    public static void provideTextStyle(TextStyle style, ComposableContent content, Composer composer, int changed) {
        Label(style, (rd0) content, (gf0) composer, changed);
    }

    public static void provide(TextStyle style, ComposableBlock content, Composer composer, int changed) {
        Label(style, (rd0) content, (gf0) composer, changed);
    }

    public static final void Label(kv3 style, rd0 content, gf0 composer, int changed) {
        composer.c0(-460300127);
        // The style slot is 4 when composer.f(style) is true and 2 otherwise, OR-ed with the
        // caller's changed bits. The content slot at 0x30 is filled only when the caller left it
        // zero, giving 32 or 16.
        int dirty = (composer.f(style) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(content) ? 32 : 16;
        }
        // The body is skipped only when the masked bits equal 18 and composer.D() is true. For
        // example, dirty 0x12 passes the mask test and 0x22 does not.
        if ((dirty & 0x13) == 18 && composer.D()) {
            composer.V();
        } else {
            s01 local = TextFieldInternals.localStyle;
            // Merges the given style over the ambient one with d, provides the merged value
            // through localStyle to content, and forwards only the content slot bits plus 8.
            jq1.f(local.a(((kv3) composer.j(local)).d(style)), content, composer, dirty & 0x70 | 8);
        }
        // The restart object records the original style, content and changed flags, not the merged
        // style, so a re-run merges against the ambient value again.
        gu2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new LabelRestart(style, content, changed);
        }
    }

    public static final void BasicField(String text, z72 modifier, long color, long fontSize, ua1 fontStyle,
            ea1 fontFamily, long letterSpacing, lp3 textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, kv3 style, Composer composer0, int changed, int changed1, int defaults) {
        gf0 composer = (gf0) composer0;
        composer.c0(-2055108902);
        int dirty;
        // Each parameter owns a bit slot in dirty. A slot the caller already filled is kept;
        // otherwise it is set from a composer comparison. For example, text contributes 4 when
        // composer.f(text) is true and 2 otherwise.
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits of defaults mark omitted arguments: 2 modifier, 4 color, 0x20 fontStyle, 0x40
        // fontFamily, 0x80 letterSpacing, 0x200 textAlign, 0x800 overflow, 0x1000 softWrap, 0x2000
        // maxLines and 0x10000 style. The slot of an omitted argument gets a fixed pattern instead
        // of a comparison.
        int modifierDefault = defaults & 2;
        z72 actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            actualModifier = modifier;
            dirty |= composer.f(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.e(color) ? 256 : 128;
        }
        // The slots covered by 0x6c00 are always OR-ed in as fixed patterns, with no comparison.
        int dirtyWithSize = dirty | 0x6c00;
        int fontStyleDefault = defaults & 0x20;
        ua1 actualFontStyle;
        if (fontStyleDefault != 0) {
            dirtyWithSize = 0x36c00 | dirty;
            actualFontStyle = fontStyle;
        } else if ((0x30000 & changed) == 0) {
            actualFontStyle = fontStyle;
            dirtyWithSize |= composer.f(fontStyle) ? 131072 : 65536;
        } else {
            actualFontStyle = fontStyle;
        }
        int fontFamilyDefault = defaults & 0x40;
        int unchangedBit = 524288;
        ea1 actualFontFamily;
        if (fontFamilyDefault != 0) {
            dirtyWithSize |= 0x180000;
            actualFontFamily = fontFamily;
        } else {
            actualFontFamily = fontFamily;
            if ((changed & 0x180000) == 0) {
                dirtyWithSize |= composer.f(fontFamily) ? 1048576 : 524288;
            }
        }
        int spacingDefault = defaults & 0x80;
        if (spacingDefault != 0) {
            dirtyWithSize |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirtyWithSize |= composer.e(letterSpacing) ? 8388608 : 4194304;
        }
        // dirty0 fixes the 0x6000000 slot in the same way, and textAlign's slot sits at
        // 0x30000000.
        int dirty0 = dirtyWithSize | 0x6000000;
        int alignDefault = defaults & 0x200;
        lp3 actualAlign;
        if (alignDefault != 0) {
            dirty0 = dirtyWithSize | 0x36000000;
            actualAlign = textAlign;
        } else if ((changed & 0x30000000) == 0) {
            actualAlign = textAlign;
            dirty0 |= composer.f(textAlign) ? 536870912 : 268435456;
        } else {
            actualAlign = textAlign;
        }
        // The second word starts with bits 6 set. Overflow, softWrap and maxLines then take its
        // slots 0x30, 0x180 and 0xc00.
        int dirty1Base = changed1 | 6;
        int overflowDefault = defaults & 0x800;
        if (overflowDefault != 0) {
            dirty1Base = changed1 | 0x36;
        } else if ((changed1 & 0x30) == 0) {
            dirty1Base |= composer.d(overflow) ? 32 : 16;
        }
        int softWrapDefault = defaults & 0x1000;
        int dirty1;
        if (softWrapDefault != 0) {
            dirty1 = dirty1Base | 0x180;
        } else {
            dirty1 = (changed1 & 0x180) == 0 ? dirty1Base | (composer.g(softWrap) ? 256 : 128) : dirty1Base;
        }
        int maxLinesDefault = defaults & 0x2000;
        if (maxLinesDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.d(maxLines) ? 2048 : 1024;
        }
        // dirty2 adds the fixed 0x36000 slots and a style slot. The style slot is 1048576 when
        // style was passed and composer.f(style) is true, and 524288 otherwise.
        int dirty2 = dirty1 | 0x36000 | ((defaults & 0x10000) == 0 && composer.f(style) ? 1048576 : unchangedBit);
        kv3 actualStyle;
        // The previous output is reused only when both words match their fixed patterns and
        // composer.D() holds. actualStyle is still assigned because the restart object below reads
        // it.
        if ((dirty0 & 0x12492493) == 306783378 && (dirty2 & 0x92493) == 599186 && composer.D()) {
            composer.V();
            actualStyle = style;
        } else {
            composer.X();
            // When the lowest changed bit is set and composer.A() is false, the passed arguments
            // are kept as given. The only change is that the style slot is cleared if style was
            // omitted.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.V();
                if ((defaults & 0x10000) != 0) {
                    dirty2 &= ~0x380000;
                }
                actualStyle = style;
            } else {
                // Otherwise, omitted arguments get fixed values: the w72.J modifier, za0.g color,
                // null font style, family and align, overflow 1, soft wrap true, maxLines
                // Integer.MAX_VALUE, and the style read from localStyle. letterSpacing takes
                // qv3.c, the same as fontSize.
                actualModifier = modifierDefault != 0 ? w72.J : actualModifier;
                if (colorDefault != 0) {
                    color = za0.g;
                }
                fontSize = qv3.c;
                if (fontStyleDefault != 0) {
                    actualFontStyle = null;
                }
                if (fontFamilyDefault != 0) {
                    actualFontFamily = null;
                }
                if (spacingDefault != 0) {
                    letterSpacing = fontSize;
                }
                if (alignDefault != 0) {
                    actualAlign = null;
                }
                minLines = 1;
                if (overflowDefault != 0) {
                    overflow = 1;
                }
                softWrap = softWrapDefault != 0 ? true : softWrap;
                if (maxLinesDefault != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                if ((defaults & 0x10000) != 0) {
                    actualStyle = (kv3) composer.j(localStyle);
                    // Clearing 0x380000 drops the style slot bits once the style has been read
                    // from localStyle.
                    dirty2 &= ~0x380000;
                } else {
                    actualStyle = style;
                }
                lineHeight = fontSize;
            }
            composer.q();
            composer.b0(-1827892941);
            // 16L marks an unspecified color; fall back to the style, then to the ambient color.
            long resolvedColor;
            if (color != 16L) {
                resolvedColor = color;
            } else {
                composer.b0(-1827892168);
                // If the style's own color is also 16L, the za0 provided by mi0.a supplies it. For
                // example, color 16L together with a style color of 16L ends with that ambient
                // value.
                resolvedColor = actualStyle.b();
                if (resolvedColor == 16L) {
                    resolvedColor = ((za0) composer.j(mi0.a)).a;
                }
                composer.p(false);
            }
            composer.p(false);
            // kv3.e builds the style from actualStyle with these overrides. A null align is passed
            // as Integer.MIN_VALUE; otherwise its a field is used.
            kv3 mergedStyle = kv3.e(actualStyle, resolvedColor, fontSize, actualFontStyle, actualFontFamily, letterSpacing,
                    actualAlign != null ? actualAlign.a : Integer.MIN_VALUE, lineHeight, 16609104);
            // Shifting dirty2 left by 9 moves the second word's slots upward. Overflow's 0x30
            // becomes 0x6000, softWrap's 0x180 becomes 0x30000, and maxLines' 0xc00 becomes
            // 0x180000.
            int shifted = dirty2 << 9;
            xo1.d(text, actualModifier, mergedStyle, overflow, softWrap, maxLines, minLines, composer,
                    dirty0 & 0x7e | 0xc00 | shifted & 0xe000 | shifted & 0x70000 | shifted & 0x380000 | 0xc00000);
        }
        gu2 restartScope = composer.t();
        if (restartScope != null) {
            // The restart object stores the resolved arguments together with the original changed,
            // changed1 and defaults words.
            restartScope.d = new BasicFieldRestart(text, actualModifier, color, fontSize, actualFontStyle, actualFontFamily,
                    letterSpacing, actualAlign, lineHeight, overflow, softWrap, maxLines, minLines, actualStyle, changed,
                    changed1, defaults);
        }
    }

    public static final void OverlayField(xm text, z72 modifier, long color, long fontSize, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent,
            ob1 onLayout, kv3 style, gf0 composer, int changed) {
        composer.c0(2027001676);
        // Every slot except text and style is a fixed pattern here, so those two are the only
        // arguments compared.
        int dirty = changed | (composer.f(text) ? 4 : 2) | 0x36db6db0;
        int dirty1 = (composer.f(style) ? 8388608 : 4194304) | 0x1b6db6;
        z72 actualModifier;
        Map actualInlineContent;
        ob1 actualOnLayout;
        // Output is reused only when both words match their fixed patterns and composer.D() holds.
        // The actual locals keep the passed values so the restart object can store them.
        if ((0x12492493 & dirty) == 306783378 && (dirty1 & 0x492493) == 4793490 && composer.D()) {
            composer.V();
            actualModifier = modifier;
            actualInlineContent = inlineContent;
            actualOnLayout = onLayout;
        } else {
            composer.X();
            if ((changed & 1) != 0 && !composer.A()) {
                composer.V();
                actualModifier = modifier;
                actualInlineContent = inlineContent;
                actualOnLayout = onLayout;
            } else {
                // This branch assigns the same fixed values used by BasicField, plus jl3.S for
                // onLayout and EmptyMap.INSTANCE for inline content. lineHeight is then copied from
                // letterSpacing.
                color = za0.g;
                fontSize = qv3.c;
                jl3 defaultOnLayout = jl3.S;
                actualModifier = w72.J;
                java.util.Map emptyContent = EmptyMap.INSTANCE;
                actualOnLayout = defaultOnLayout;
                overflow = 1;
                softWrap = true;
                minLines = 1;
                maxLines = Integer.MAX_VALUE;
                actualInlineContent = emptyContent;
                letterSpacing = fontSize;
                lineHeight = letterSpacing;
            }
            composer.q();
            composer.b0(-1827697581);
            long resolvedColor;
            if (color != 16L) {
                resolvedColor = color;
            } else {
                composer.b0(-1827696808);
                resolvedColor = style.b();
                if (resolvedColor == 16L) {
                    resolvedColor = ((za0) composer.j(mi0.a)).a;
                }
                composer.p(false);
            }
            composer.p(false);
            // Font style and family are always null and align is always Integer.MIN_VALUE here.
            // Only color, size, spacing and line height override the style.
            xo1.c(text, actualModifier,
                    kv3.e(style, resolvedColor, fontSize, null, null, letterSpacing, Integer.MIN_VALUE, lineHeight, 16609104),
                    actualOnLayout, overflow, softWrap, maxLines, minLines, actualInlineContent, composer,
                    dirty & 0x7e | 0x6db6c00);
        }
        gu2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new OverlayFieldRestart(text, actualModifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap,
                    maxLines, minLines, actualInlineContent, actualOnLayout, style, changed);
        }
    }

    // The same Text under the names some screens call it by.
    public static final void text(String text, z72 modifier, long color, long fontSize, ua1 fontStyle, ea1 fontFamily, long letterSpacing, lp3 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, kv3 style, Composer composer, int changed, int changed1, int defaults) {
        BasicField(text, modifier, color, fontSize, fontStyle, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    public static final void drawText(String text, z72 modifier, long color, long fontSize, ua1 fontStyle, ea1 fontFamily, long letterSpacing, lp3 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, kv3 style, Composer composer, int changed, int changed1, int defaults) {
        BasicField(text, modifier, color, fontSize, fontStyle, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
