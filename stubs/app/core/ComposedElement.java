/*
 * Stand-in for Compose UI's ComposedModifier: a modifier element whose real elements are made
 * by a composable factory (modifier, composer, changed) when a node's modifier is materialized,
 * so they can remember state at the node's place. See ComposeUi.materialize.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class ComposedElement implements Modifier {
    public final Function3 factory;

    public ComposedElement(Function3 factory) {
        this.factory = factory;
    }
}
