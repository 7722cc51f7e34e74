/*
 * Runtime helpers that screens call on a composer, under the names they use: Updater.set (apply a
 * setter to the node being set up when the value is new or changed) and Updater.update (the same,
 * but not while the node is being inserted).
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
}
