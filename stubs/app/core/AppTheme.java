/*
 * Stands in for the material theme's typography: the fifteen text styles of the type scale, from
 * display down to label. The no-argument form holds the material defaults; the app's own scale
 * (AppTheme2) gives every style but the display ones, which keep their defaults. Some screens read
 * the styles under their own names (header, section, title, body, label, caption and more), which
 * Typography declares.
 */
package app.core;

public final class AppTheme extends AppTypography {
    public final TextStyle displayLarge;
    public final TextStyle displayMedium;
    public final TextStyle displaySmall;
    public final TextStyle headlineLarge;
    public final TextStyle headlineMedium;
    public final TextStyle headlineSmall;
    public final TextStyle titleLarge;
    public final TextStyle titleMedium;
    public final TextStyle titleSmall;
    public final TextStyle bodyLarge;
    public final TextStyle bodyMedium;
    public final TextStyle bodySmall;
    public final TextStyle labelLarge;
    public final TextStyle labelMedium;
    public final TextStyle labelSmall;


    public AppTheme() {
        this(style(32, 40, 0.0d, false), style(28, 36, 0.0d, false), style(24, 32, 0.0d, false),
                style(22, 28, 0.0d, false), style(16, 24, 0.15d, true), style(14, 20, 0.1d, true),
                style(16, 24, 0.5d, false), style(14, 20, 0.25d, false), style(12, 16, 0.4d, false),
                style(14, 20, 0.1d, true), style(12, 16, 0.5d, true), style(11, 16, 0.5d, true), 7);
    }

    /**
     * Bits 0 to 2 of defaults stand for the three display styles, which this form does not take;
     * they always keep the material defaults.
     */
    public AppTheme(TextStyle headlineLarge, TextStyle headlineMedium, TextStyle headlineSmall, TextStyle titleLarge,
            TextStyle titleMedium, TextStyle titleSmall, TextStyle bodyLarge, TextStyle bodyMedium, TextStyle bodySmall,
            TextStyle labelLarge, TextStyle labelMedium, TextStyle labelSmall, int defaults) {
        this.displayLarge = style(57, 64, -0.25d, false);
        this.displayMedium = style(45, 52, 0.0d, false);
        this.displaySmall = style(36, 44, 0.0d, false);
        this.headlineLarge = headlineLarge;
        this.headlineMedium = headlineMedium;
        this.headlineSmall = headlineSmall;
        this.titleLarge = titleLarge;
        this.titleMedium = titleMedium;
        this.titleSmall = titleSmall;
        this.bodyLarge = bodyLarge;
        this.bodyMedium = bodyMedium;
        this.bodySmall = bodySmall;
        this.labelLarge = labelLarge;
        this.labelMedium = labelMedium;
        this.labelSmall = labelSmall;
        this.f = headlineSmall;
        this.g = titleLarge;
        this.h = titleMedium;
        this.i = titleSmall;
        this.j = bodyLarge;
        this.k = bodyMedium;
        this.l = bodySmall;
        this.m = labelLarge;
        this.n = labelMedium;
        this.o_3 = labelSmall;
        this.headerStyle = titleLarge;
        this.sectionStyle = titleSmall;
        this.titleStyle = titleMedium;
        this.title = titleMedium;
        this.itemTitleStyle = titleSmall;
        this.deviceNameStyle = titleSmall;
        this.subtitleStyle = bodyMedium;
        this.bodyStyle = bodyMedium;
        this.body = bodyMedium;
        this.itemStyle = bodyMedium;
        this.textStyle = bodyMedium;
        this.colors = bodyMedium;
        this.primaryStyle = bodyLarge;
        this.secondaryStyle = bodySmall;
        this.mutedStyle = bodySmall;
        this.hintStyle = bodySmall;
        this.smallStyle = bodySmall;
        this.captionStyle = bodySmall;
        this.caption = bodySmall;
        this.labelStyle = labelMedium;
        this.label = labelMedium;
        this.groupStyle = labelMedium;
        this.statusStyle = labelSmall;
        this.footerStyle = labelSmall;
        this.badgeStyle = labelSmall;
        this.display = displaySmall;
        this.headline = headlineSmall;
        this.headlineStyle = headlineSmall;
        this.nameStyle = titleSmall;
        this.detailStyle = bodySmall;
        this.roleStyle = labelMedium;
        this.previewStyle = bodyMedium;
    }

    // A style of the given size and line height in sp, letter spacing in sp, normal or medium weight.
    private static TextStyle style(int size, int lineHeight, double letterSpacing, boolean medium) {
        TextStyle base = new TextStyle(0L, 0L, null, 0L, 0, 0, 0L, new PlatformStyle(), 16252895);
        return TextStyle.copy(base, 0L, TextUnits.sp(size), medium ? DispatcherMode.MEDIUM : DispatcherMode.NORMAL, null,
                TextUnits.spOf(letterSpacing), TextUnits.sp(lineHeight), null, null, 16646009);
    }
}
