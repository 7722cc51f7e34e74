/*
 * Compose's Updater.set under the name its callers use (see ComposeHelper.set).
 */
package app.core;

public final class Updater {
    private Updater() {
    }

    public static void set(Object value, Composer composer, Object setter) {
        ComposeHelper.set(value, composer, setter);
    }
}
