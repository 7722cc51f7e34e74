/*
 * Stand-in for Compose UI's Modifier.Node under the name MagnifierNode extends; see ModifierNode.
 * coroutineScope is the node's scope under the name that node reads it by.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

public abstract class ModifierNodeBase extends ModifierNode {
    public final CoroutineScope coroutineScope() {
        return getCoroutineScope();
    }
}
