/*
 * The list pieces of AppHelpers2 under the names AppHelpers' desktop panes call them by: the lazy
 * column (AppHelpers2.ExposedDropdown) and the desktops status notice
 * (AppHelpers2.DesktopStatusMessage).
 */
package app.core;

public final class ListComponents {
    private ListComponents() {
    }

    public static void lazyColumn(int changed, int defaults, xw horizontalAlignment, th overscroll, dq arrangement,
            gf0 composer, yq0 flingBehavior, ob1 content, OverflowTrimmer listState, z72 modifier, pi2 contentPadding,
            boolean reverseLayout, boolean scrollEnabled) {
        AppHelpers2.ExposedDropdown(changed, defaults, horizontalAlignment, overscroll, arrangement, composer,
                flingBehavior, content, listState, modifier, contentPadding, reverseLayout, scrollEnabled);
    }

    public static void DesktopStatusNotice(DesktopsState state, String testTag, gf0 composer, int changed) {
        AppHelpers2.DesktopStatusMessage(state, testTag, composer, changed);
    }
}
