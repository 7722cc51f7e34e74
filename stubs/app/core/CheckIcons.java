/*
 * Stand-in for the check icon of the app's icon set as a screen reaches it; see AppIcons.
 */
package app.core;

public final class CheckIcons {
    public static final IconSet DEFAULT = IconHolder.INSTANCE;

    private CheckIcons() {
    }

    public static VectorIcon checkVector() {
        return AppIcons.get(AppIcons.CHECK);
    }
}
