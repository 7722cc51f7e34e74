/*
 * Stand-in for Compose's Composer.materialize under the name inline text content
 * (ComposableItemsKt) calls it by; see ComposeUi.materialize.
 */
package app.core;

public final class ModifierUtils {
    private ModifierUtils() {
    }

    public static Modifier materialize(Composer composer, z72 modifier) {
        return ComposeUi.materialize(composer, modifier);
    }
}
