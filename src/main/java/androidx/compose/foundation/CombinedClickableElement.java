/*
 * Stand-in for Compose foundation's combinedClickable modifier as a.e builds it: onClick runs on a
 * tap, like clickable.
 */
package androidx.compose.foundation;

import app.core.EventFlowHolder;
import app.core.ModifierNode;
import app.core.ModifierNodeElement;
import app.core.Supplier2;

import java.util.Objects;

public final class CombinedClickableElement extends ModifierNodeElement {
    public final Supplier2 onClick;
    public final EventFlowHolder interactions;

    public CombinedClickableElement(Supplier2 onClick, EventFlowHolder interactions) {
        this.onClick = onClick;
        this.interactions = interactions;
    }

    @Override
    public ModifierNode create() {
        return new ClickableElement.Node(true, null, null, onClick);
    }

    @Override
    public void update(ModifierNode node) {
        ((ClickableElement.Node) node).set(true, null, null, onClick);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CombinedClickableElement && ((CombinedClickableElement) other).onClick == onClick && Objects.equals(((CombinedClickableElement) other).interactions, interactions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(onClick, interactions);
    }
}
