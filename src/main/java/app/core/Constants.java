/*
 * Holds a single Defaults instance created when the class is loaded.
 */
package app.core;

public abstract class Constants {
    public static final Defaults DEFAULT;
    public static int mode;

    static {
        DEFAULT = new Defaults();
    }


}
