/*
 * Stands in for Compose foundation's LazyColumn under the name the inbox panel
 * (ChatUtils.RenderInboxPanel) calls it by; see LazyColumns (k42.P).
 */
package app.core;

public final class LazyLists {
    private LazyLists() {
    }

    public static void lazyColumn(int changed, int defaults, Object horizontalAlignment, Object overscroll, Object arrangement,
            Composer composer, Object flingBehavior, Object content, Object state, z72 modifier, DrawPadding contentPadding,
            boolean reverseLayout, boolean scrollEnabled) {
        k42.P(changed, defaults, horizontalAlignment, overscroll, arrangement, composer, flingBehavior, content, state,
                modifier, contentPadding, reverseLayout, scrollEnabled);
    }
}
