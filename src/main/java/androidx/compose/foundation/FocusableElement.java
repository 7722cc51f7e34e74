/*
 * Stand-in for Compose foundation's focusable modifier: marks the node focusable in its
 * semantics.
 */
package androidx.compose.foundation;

import app.core.EventFlowHolder;
import app.core.ModifierNode;
import app.core.ModifierNodeElement;
import app.core.SemanticsConfiguration;
import app.core.SemanticsModifierNode;

import java.util.Objects;

public final class FocusableElement extends ModifierNodeElement {
    public final EventFlowHolder interactions;

    public FocusableElement(EventFlowHolder interactions) {
        this.interactions = interactions;
    }

    @Override
    public ModifierNode create() {
        return new Node();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FocusableElement && Objects.equals(((FocusableElement) other).interactions, interactions);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(interactions);
    }

    static final class Node extends ModifierNode implements SemanticsModifierNode {
        @Override
        public void applySemantics(SemanticsConfiguration config) {
            if (!config.contains(SemanticsConfiguration.FOCUSED)) {
                config.set(SemanticsConfiguration.FOCUSED, false);
            }
        }
    }
}
