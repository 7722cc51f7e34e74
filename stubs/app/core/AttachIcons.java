/*
 * Stand-in for the attach icon of the app's icon set as the composer bar reaches it; see AppIcons.
 */
package app.core;

public final class AttachIcons {
    public static final IconHolder holder = IconHolder.INSTANCE;

    private AttachIcons() {
    }

    public static VectorIcon attach() {
        return AppIcons.get(AppIcons.PLUS);
    }
}
