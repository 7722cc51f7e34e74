/*
 * The app's own colour palette, one for light and one for dark mode (AppTheme2 builds both and
 * provides the one that matches the night mode). The constructor takes the 34 colour slots in a
 * fixed order and whether the palette is the dark one. Screens read the slots under the names
 * that fit their use, so several fields below hold the same slot.
 */
package app.core;

public final class ThemeColors implements am3 {
    // Some screens read these slots by one-letter names: background (v), box surface (z), the
    // three text levels (F, G, H) and the colours of a running, waiting and failed status (h, n, p).
    public final long v;
    public final long z;
    public final long F;
    public final long G;
    public final long H;
    public final long h;
    public final long n;
    public final long p;
    // The slots, in constructor order.
    public final long positiveContainer;
    public final long positive;
    public final long positiveBorder;
    public final long accent;
    public final long warningContainer;
    public final long warning;
    public final long warningBorder;
    public final long primary;
    public final long selectedContainer;
    public final long onSelectedContainer;
    public final long selectedBorder;
    public final long highlight;
    public final long onAccent;
    public final long attention;
    public final long attentionContainer;
    public final long danger;
    public final long dangerContainer;
    public final long success;
    public final long successContainer;
    public final long error;
    public final long errorContainer;
    public final long background;
    public final long surface;
    public final long cardBackground;
    public final long surfaceVariant;
    public final long sheetContainer;
    public final long menuBackground;
    public final long pillSurface;
    public final long divider;
    public final long outline;
    public final long strongOutline;
    public final long textPrimary;
    public final long textSecondary;
    public final long textTertiary;
    public final boolean isDark;

    // Other names that screens read the slots under.
    public final long accentColor;
    public final long borderColor;
    public final long cardContent;
    public final long checkColor;
    public final long codeBackground;
    public final long content;
    public final long cursor;
    public final long dangerColor;
    public final long descriptionColor;
    public final long disabled;
    public final long disabledContainer;
    public final long disabledContent;
    public final long dividerColor;
    public final long emptyIconTint;
    public final long errorColor;
    public final long errorTextColor;
    public final long failedText;
    public final long headingColor;
    public final long highlighted;
    public final long hintColor;
    public final long iconColor;
    public final long iconTint;
    public final long inactive;
    public final long info;
    public final long infoContainer;
    public final long infoContent;
    public final long linkColor;
    public final long muted;
    public final long mutedColor;
    public final long mutedText;
    public final long mutedTextColor;
    public final long negative;
    public final long neutral;
    public final long neutralContainer;
    public final long noteText;
    public final long noticeColor;
    public final long onAccentColor;
    public final long onDisabled;
    public final long onPrimary;
    public final long onSurface;
    public final long onSurfaceVariant;
    public final long outlineColor;
    public final long placeholder;
    public final long primaryText;
    public final long progress;
    public final long quoteBarColor;
    public final long secondary;
    public final long secondaryText;
    public final long selectedText;
    public final long selectedTint;
    public final long selectionColor;
    public final long sheetColor;
    public final long standard;
    public final long stoppedText;
    public final long streamingText;
    public final long subtitleColor;
    public final long successContent;
    public final long surfaceBright;
    public final long surfaceColor;
    public final long textColor;
    public final long titleColor;
    public final long titleText;
    public final long traceIcon;
    public final long traceText;
    public final long unselectedContainer;
    public final long warningContent;

    public ThemeColors(long positiveContainer, long positive, long positiveBorder, long accent, long warningContainer,
            long warning, long warningBorder, long primary, long selectedContainer, long onSelectedContainer,
            long selectedBorder, long highlight, long onAccent, long attention, long attentionContainer, long danger,
            long dangerContainer, long success, long successContainer, long error, long errorContainer,
            long background, long surface, long cardBackground, long surfaceVariant, long sheetContainer,
            long menuBackground, long pillSurface, long divider, long outline, long strongOutline, long textPrimary,
            long textSecondary, long textTertiary, boolean isDark) {
        this.v = background;
        this.z = surfaceVariant;
        this.F = textPrimary;
        this.G = textSecondary;
        this.H = textTertiary;
        this.h = accent;
        this.n = warning;
        this.p = danger;
        this.positiveContainer = positiveContainer;
        this.positive = positive;
        this.positiveBorder = positiveBorder;
        this.accent = accent;
        this.warningContainer = warningContainer;
        this.warning = warning;
        this.warningBorder = warningBorder;
        this.primary = primary;
        this.selectedContainer = selectedContainer;
        this.onSelectedContainer = onSelectedContainer;
        this.selectedBorder = selectedBorder;
        this.highlight = highlight;
        this.onAccent = onAccent;
        this.attention = attention;
        this.attentionContainer = attentionContainer;
        this.danger = danger;
        this.dangerContainer = dangerContainer;
        this.success = success;
        this.successContainer = successContainer;
        this.error = error;
        this.errorContainer = errorContainer;
        this.background = background;
        this.surface = surface;
        this.cardBackground = cardBackground;
        this.surfaceVariant = surfaceVariant;
        this.sheetContainer = sheetContainer;
        this.menuBackground = menuBackground;
        this.pillSurface = pillSurface;
        this.divider = divider;
        this.outline = outline;
        this.strongOutline = strongOutline;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.isDark = isDark;

        this.accentColor = accent;
        this.borderColor = outline;
        this.cardContent = textPrimary;
        this.checkColor = positive;
        this.codeBackground = surfaceVariant;
        this.content = textPrimary;
        this.cursor = accent;
        this.dangerColor = danger;
        this.descriptionColor = textSecondary;
        this.disabled = surfaceVariant;
        this.disabledContainer = surfaceVariant;
        this.disabledContent = textTertiary;
        this.dividerColor = divider;
        this.emptyIconTint = textTertiary;
        this.errorColor = danger;
        this.errorTextColor = danger;
        this.failedText = danger;
        this.headingColor = textPrimary;
        this.highlighted = selectedContainer;
        this.hintColor = textTertiary;
        this.iconColor = textSecondary;
        this.iconTint = textSecondary;
        this.inactive = textTertiary;
        this.info = primary;
        this.infoContainer = selectedContainer;
        this.infoContent = onSelectedContainer;
        this.linkColor = highlight;
        this.muted = textTertiary;
        this.mutedColor = textTertiary;
        this.mutedText = textTertiary;
        this.mutedTextColor = textTertiary;
        this.negative = error;
        this.neutral = textSecondary;
        this.neutralContainer = surfaceVariant;
        this.noteText = textSecondary;
        this.noticeColor = warning;
        this.onAccentColor = onAccent;
        this.onDisabled = textTertiary;
        this.onPrimary = onAccent;
        this.onSurface = textPrimary;
        this.onSurfaceVariant = textSecondary;
        this.outlineColor = outline;
        this.placeholder = textTertiary;
        this.primaryText = textPrimary;
        this.progress = accent;
        this.quoteBarColor = outline;
        this.secondary = textSecondary;
        this.secondaryText = textSecondary;
        this.selectedText = onSelectedContainer;
        this.selectedTint = accent;
        this.selectionColor = selectedBorder;
        this.sheetColor = sheetContainer;
        this.standard = textSecondary;
        this.stoppedText = textTertiary;
        this.streamingText = accent;
        this.subtitleColor = textSecondary;
        this.successContent = success;
        this.surfaceBright = surfaceVariant;
        this.surfaceColor = surface;
        this.textColor = textPrimary;
        this.titleColor = textPrimary;
        this.titleText = textPrimary;
        this.traceIcon = textTertiary;
        this.traceText = textSecondary;
        this.unselectedContainer = surfaceVariant;
        this.warningContent = warning;
    }
}
