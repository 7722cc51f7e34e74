/*
 * Stands in for AndroidX emoji2's EmojiCompat as bundled into app.core. No emoji font is served
 * here, so it is never configured and the platform draws emoji itself.
 */
package app.core;

public final class EmojiSupport {
    private static volatile EmojiSupport instance;

    public static boolean isConfigured() {
        return instance != null;
    }

    public static EmojiSupport get() {
        EmojiSupport support = instance;
        if (support == null) {
            throw new IllegalStateException("EmojiCompat is not initialized");
        }
        return support;
    }

    public void load() {
    }
}
