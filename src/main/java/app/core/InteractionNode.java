/*
 * The hover node of Compose foundation's hoverable modifier: the interaction source its hover
 * events go to and the hover that is in progress. SessionToggleCoroutine starts (0) and ends (1) a
 * hover on it, emitting in the node's coroutine scope.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

public final class InteractionNode extends ModifierNode {
    public EventFlowHolder interactionSource;
    public EmptyCallback activeInteraction;

    public InteractionNode(EventFlowHolder interactionSource) {
        this.interactionSource = interactionSource;
    }

    public CoroutineScope coroutineScope() {
        return getCoroutineScope();
    }
}
