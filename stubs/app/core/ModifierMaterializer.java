/*
 * Stand-in for Compose UI's modifier materialization under the name some screens call it: hands
 * on to ComposeUi.materialize.
 */
package app.core;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static Modifier materialize(Composer composer, z72 modifier) {
        return ComposeUi.materialize(composer, modifier);
    }
}
