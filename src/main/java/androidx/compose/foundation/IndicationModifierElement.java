/*
 * Stand-in for Compose foundation's indication modifier for indications that make their own node:
 * the node that the indication creates for the interaction source joins the chain.
 */
package androidx.compose.foundation;

import app.core.EventFlowHolder;
import app.core.InteractionSource;
import app.core.ModifierNode;
import app.core.ModifierNodeElement;

import java.util.Objects;

public final class IndicationModifierElement extends ModifierNodeElement {
    public final EventFlowHolder interactions;
    public final InteractionSource indication;

    public IndicationModifierElement(EventFlowHolder interactions, InteractionSource indication) {
        this.interactions = interactions;
        this.indication = indication;
    }

    @Override
    public ModifierNode create() {
        return indication.create(interactions);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IndicationModifierElement && Objects.equals(((IndicationModifierElement) other).interactions, interactions) && Objects.equals(((IndicationModifierElement) other).indication, indication);
    }

    @Override
    public int hashCode() {
        return Objects.hash(interactions, indication);
    }
}
