/*
 * Stand-in for the app's icon set under its shrunk name: a is the holder object, the others the
 * icons a compute pod row and an avatar placeholder draw; see AppIcons.
 */
package app.core;

import kotlin.Lazy;

public final class y62 {
    public static final gm3 a = IconHolder.INSTANCE;
    public static final Lazy u = AppIcons.CLOUD;
    public static final Lazy z = AppIcons.PERSON;

    private y62() {
    }

    public static VectorIcon b() {
        return AppIcons.get(AppIcons.CHECK);
    }

    public static VectorIcon d() {
        return AppIcons.get(AppIcons.CHEVRON_RIGHT);
    }
}
