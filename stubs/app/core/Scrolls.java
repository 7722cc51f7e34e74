/*
 * Stand-in for Compose foundation's ScrollKt under the holder name ComposerBar calls it by; hands
 * on to Scrolling.
 */
package app.core;

public final class Scrolls {
    private Scrolls() {
    }

    public static ScrollState rememberState(Composer composer) {
        return Scrolling.rememberScrollState(composer);
    }

    public static Modifier horizontalScroll(z72 modifier, ScrollState state, boolean vertical) {
        return Scrolling.horizontalScroll(modifier, state, vertical);
    }
}
