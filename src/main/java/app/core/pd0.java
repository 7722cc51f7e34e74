/*
 * AppComponents under its shrunk name, as the sign-in screens (AppUtils2) and the home sheets
 * call it: a and a_2 the full-width sheet modifier, a(...) the notice banner, n the button colours,
 * m the switch colours, o the plural string, q the fill and content colours of a severity, p a clock's now, l an age as
 * relative time and f the card.
 */
package app.core;

import kotlin.Pair;

public final class pd0 {
    public static final Modifier a = AppComponents.sheetModifier;
    public static final Modifier a_2 = AppComponents.sheetModifier;

    private pd0() {
    }

    public static void a(String text, Severity severity, z72 modifier, String testTag, ContentFunction content,
            Composer composer, int changed, int defaults) {
        AppComponents.banner(text, severity, (Modifier) modifier, testTag, content, composer, changed, defaults);
    }

    /** The card (f): content on a surface container. */
    public static void f(Modifier modifier, ComposableBlock content, Composer composer, int changed, int defaults) {
        AppComponents.surfaceCard(modifier, content, composer, changed, defaults);
    }

    /** The switch colours (m): the theme's. */
    public static am3 m(Composer composer) {
        return AppComponents.switchColors(composer);
    }

    public static ChipStyle n(Composer composer) {
        return AppComponents.buttonColors(composer);
    }

    public static String o(int resourceId, int quantity, Composer composer) {
        return AppComponents.pluralString(resourceId, quantity, composer);
    }

    public static Pair q(Severity severity, Composer composer) {
        return AppComponents.getStatusColors(severity, composer);
    }

    /** The current time of the given clock (the desktop view model's now), read as the screen composes. */
    public static long p(db1 clock, Composer composer) {
        return ((Number) clock.a()).longValue();
    }

    /** An age in milliseconds as a relative time ("5 minutes ago"), to the minute. */
    public static String l(long ageMillis, Composer composer) {
        long now = System.currentTimeMillis();
        return android.text.format.DateUtils.getRelativeTimeSpanString(now - ageMillis, now,
                android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
