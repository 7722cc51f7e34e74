/*
 * Helpers under one name. The runtime ones that screens call on a composer: Updater.set (apply a
 * setter to the node being set up when the value is new or changed), Updater.update (the same,
 * but not while the node is being inserted) and Saver. Also a view's parent, two floats packed in
 * a long (as Offset and Size keep them) and a packed size scaled, and OkHttp's media type parse.
 */
package app.core;

import java.util.Objects;

public final class ComposeHelper {
    private ComposeHelper() {
    }

    public static void set(Object value, Composer composer, Object setter) {
        if (composer.inserting || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    public static void update(Object value, Composer composer, Object setter) {
        boolean inserting = composer.inserting;
        if (inserting || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            if (!inserting) {
                composer.apply(value, setter);
            }
        }
    }

    public static void updateNode(Object value, Composer composer, Object setter) {
        set(value, composer, setter);
    }

    public static void setNodeValue(Object value, Composer composer, Object setter) {
        set(value, composer, setter);
    }

    public static void setNode(Object value, Composer composer, Object setter) {
        set(value, composer, setter);
    }

    // A Saver from its save and restore functions.
    public static StateSaver saver(kotlin.jvm.functions.Function2 save, Transform restore) {
        return new StateSaver(save, restore);
    }

    public static void setProperty(Object value, Composer composer, Object setter) {
        set(value, composer, setter);
    }
    public static android.view.ViewParent getParentOf(android.view.View view) {
        return view.getParent();
    }

    // x in the high 32 bits, y in the low ones.
    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    // A packed size times a packed scale factor, each dimension by its own.
    public static long scaleSize(long size, long scale) {
        float width = Float.intBitsToFloat((int) (size >> 32)) * Float.intBitsToFloat((int) (scale >> 32));
        float height = Float.intBitsToFloat((int) size) * Float.intBitsToFloat((int) scale);
        return pack(width, height);
    }

    public static okhttp3.MediaType parse(String mediaType) {
        return okhttp3.MediaType.parse(mediaType);
    }
}
