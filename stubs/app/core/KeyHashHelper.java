/*
 * Stand-in for the end of Compose's Updater.set for the key hash, under the name some screens
 * call it by; see ComposerUtil.
 */
package app.core;

public final class KeyHashHelper {
    private KeyHashHelper() {
    }

    public static void applyKeyHash(Object key, Composer composer, Object value, Object setter) {
        ComposerUtil.updateCompositeKey(key, composer, value, setter);
    }
}
