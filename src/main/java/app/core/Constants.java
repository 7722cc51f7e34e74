/*
 * Holds a single Defaults instance created when the class is loaded.
 */
package app.core;

public abstract class Constants {
    public static final Defaults DEFAULT;
    public static int mode;
    /** The platform's scroll friction, which flings decay with. */
    public static final float defaultFriction = android.view.ViewConfiguration.getScrollFriction();

    static {
        DEFAULT = new Defaults();
    }


}
