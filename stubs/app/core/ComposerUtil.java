/*
 * Runtime helpers that screens call on a composer, under the names they use. The four-argument
 * ones are the end of Updater.set once the caller found the value new or changed: store it in
 * the slot just read and apply the setter to the node being set up.
 */
package app.core;

public final class ComposerUtil {
    private ComposerUtil() {
    }

    public static void updateCompositeKey(Object key, Composer composer, Object value, Object setter) {
        composer.updateRememberedValue(value);
        composer.apply(value, setter);
    }

    public static void applyKeyHash(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void applyCompositeKeyHash(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void setCompositeKeyHash(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void updateKeyHash(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void updateCompoundKey(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void updateCompositeKeyHash(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void applyHash(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void updateSetHash(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void updateSlot(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void updateNode(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void updateHash(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void update(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void applyCompositeHash(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void updateIfChanged(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void applyCompositeKey(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void updateCompositionKey(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }
}
