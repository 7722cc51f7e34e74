/*
 * Stand-in for Compose foundation's ScrollKt under another name its callers use; see Scrolling.
 */
package app.core;

public final class ScrollSupport {
    private ScrollSupport() {
    }

    public static ScrollState rememberScrollState(Composer composer) {
        return Scrolling.rememberScrollState(composer);
    }

    public static Modifier horizontalScroll(z72 modifier, ScrollState state, boolean vertical) {
        return Scrolling.scroll(modifier, state, vertical);
    }
}
