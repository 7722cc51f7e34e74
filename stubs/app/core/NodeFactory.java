/*
 * Stand-in for the Compose runtime's node factory (the () -> T that Composer.createNode gets).
 * ComposeApplier, ComposeNodeFactory, NodeConstructor and uf0 are its other names.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public interface NodeFactory extends Function0 {
    default Object create() {
        return invoke();
    }
}
