/*
 * The light theme's colour tokens, from which AppTheme2 builds the light palette and the light
 * material scheme: A to D are the page, surface and container greys, E and F the divider and
 * outline, G to I the three text levels, J to N the blue accent and its containers (K is the text
 * on it), O3 to Q the amber warning set, R to T the red danger set and U to W the green success
 * set. Each is an opaque ARGB colour made once when the class loads. An instance is the content
 * colours that components read through ColorTokenLocal, taken from the theme's colours.
 */
package app.core;

public class ColorTokens {
    public static final long tokenA = ut1.d(0xFFF6F7F9L);
    public static final long tokenB = ut1.d(0xFFFFFFFFL);
    public static final long tokenC = ut1.d(0xFFEEF0F4L);
    public static final long tokenD = ut1.d(0xFFE4E7ECL);
    public static final long tokenE = ut1.d(0xFFDADDE3L);
    public static final long tokenF = ut1.d(0xFFB4BAC4L);
    public static final long tokenG = ut1.d(0xFF16181CL);
    public static final long tokenH = ut1.d(0xFF5A6270L);
    public static final long tokenI = ut1.d(0xFF7C8594L);
    public static final long tokenJ = ut1.d(0xFF2F5BD3L);
    public static final long tokenK = ut1.d(0xFFFFFFFFL);
    public static final long tokenL = ut1.d(0xFFDCE5FFL);
    public static final long tokenM = ut1.d(0xFF10244FL);
    public static final long tokenN = ut1.d(0xFFA9BEF5L);
    public static final long tokenO3 = ut1.d(0xFFB26B00L);
    public static final long tokenP = ut1.d(0xFFFFF1DBL);
    public static final long tokenQ = ut1.d(0xFFF0C887L);
    public static final long tokenR = ut1.d(0xFFC8372DL);
    public static final long tokenS = ut1.d(0xFFFDE7E5L);
    public static final long tokenT = ut1.d(0xFF5C1510L);
    public static final long tokenU = ut1.d(0xFF1F8A57L);
    public static final long tokenV = ut1.d(0xFFE3F5EBL);
    public static final long tokenW = ut1.d(0xFFA8DCBFL);

    public final long contentColor;
    public final long textColor;
    public final long neutralContent;
    public final long errorContainer;
    public final long errorContent;
    // Scales the alpha of the colours put through ColorUtils.applyAlpha; 1 keeps them as they are.
    public final float alpha;

    public ColorTokens(ThemeColors theme) {
        this.contentColor = theme.textPrimary;
        this.textColor = theme.textSecondary;
        this.neutralContent = theme.textSecondary;
        this.errorContainer = theme.errorContainer;
        this.errorContent = theme.error;
        this.alpha = 1.0f;
    }
}
