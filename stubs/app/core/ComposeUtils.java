/*
 * Compose's composite key hash update under the name its callers use (see ComposerUtil).
 */
package app.core;

public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static void updateCompositeKeyHash(Object key, Composer composer, Object value, Object setter) {
        ComposerUtil.updateCompositeKeyHash(key, composer, value, setter);
    }
}
