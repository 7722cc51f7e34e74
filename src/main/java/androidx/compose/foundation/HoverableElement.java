/*
 * Stand-in for Compose foundation's hoverable modifier. Touch screens send no hover events, so the
 * node only keeps its place in the chain.
 */
package androidx.compose.foundation;

import app.core.EventFlowHolder;
import app.core.ModifierNode;
import app.core.ModifierNodeElement;

import java.util.Objects;

public final class HoverableElement extends ModifierNodeElement {
    public final EventFlowHolder interactions;

    public HoverableElement(EventFlowHolder interactions) {
        this.interactions = interactions;
    }

    @Override
    public ModifierNode create() {
        return new ModifierNode() {
        };
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HoverableElement && Objects.equals(((HoverableElement) other).interactions, interactions);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(interactions);
    }
}
