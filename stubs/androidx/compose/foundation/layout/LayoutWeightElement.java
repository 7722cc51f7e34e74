/*
 * Stand-in for Compose's weight modifier of row and column children: the child takes its weight's
 * share of the space left, filling it when fill is set.
 */
package androidx.compose.foundation.layout;

import app.core.Density;
import app.core.ModifierNode;
import app.core.ModifierNodeElement;
import app.core.ParentDataModifierNode;
import app.core.RowColumnParentData;

public final class LayoutWeightElement extends ModifierNodeElement {
    public final float weight;
    public final boolean fill;

    public LayoutWeightElement(float weight, boolean fill) {
        if (!(weight > 0f)) {
            throw new IllegalArgumentException("invalid weight " + weight + "; must be greater than zero");
        }
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public ModifierNode create() {
        return new Node(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((Node) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LayoutWeightElement && ((LayoutWeightElement) other).weight == weight && ((LayoutWeightElement) other).fill == fill;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(weight) * 2 + (fill ? 1 : 0);
    }

    static final class Node extends ModifierNode implements ParentDataModifierNode {
        LayoutWeightElement element;

        Node(LayoutWeightElement element) {
            this.element = element;
        }

        @Override
        public Object modifyParentData(Density density, Object parentData) {
            RowColumnParentData data = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : new RowColumnParentData();
            data.weight = element.weight;
            data.fill = element.fill;
            return data;
        }
    }
}
