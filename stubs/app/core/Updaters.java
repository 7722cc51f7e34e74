/*
 * Stand-in for Compose's Updater.set under the name inline text content (ComposableItemsKt)
 * calls it by; see ComposeHelper.set.
 */
package app.core;

public final class Updaters {
    private Updaters() {
    }

    public static void set(Object value, Composer composer, Object setter) {
        ComposeHelper.set(value, composer, setter);
    }
}
