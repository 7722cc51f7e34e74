/*
 * Computing initialized reads Bootstrap.INSTANCE, forcing Bootstrap's class initialization when
 * this interface initializes.
 */
package app.core;

public interface BeginMarker {
    static boolean initialize() {
        Bootstrap bootstrap = Bootstrap.INSTANCE;
        return true;
    }

    boolean initialized = initialize();
}
