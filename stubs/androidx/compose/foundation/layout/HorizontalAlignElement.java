/*
 * Stand-in for Compose's ColumnScope.align modifier: a column child placed by its own horizontal
 * alignment instead of the column's.
 */
package androidx.compose.foundation.layout;

import app.core.Alignment;
import app.core.Density;
import app.core.ModifierNode;
import app.core.ModifierNodeElement;
import app.core.ParentDataModifierNode;
import app.core.RowColumnParentData;

public final class HorizontalAlignElement extends ModifierNodeElement {
    public final Alignment horizontal;

    public HorizontalAlignElement(Alignment horizontal) {
        this.horizontal = horizontal;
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
        return other instanceof HorizontalAlignElement && ((HorizontalAlignElement) other).horizontal.equals(horizontal);
    }

    @Override
    public int hashCode() {
        return horizontal.hashCode();
    }

    static final class Node extends ModifierNode implements ParentDataModifierNode {
        HorizontalAlignElement element;

        Node(HorizontalAlignElement element) {
            this.element = element;
        }

        @Override
        public Object modifyParentData(Density density, Object parentData) {
            RowColumnParentData data = RowColumnParentData.of(parentData);
            data.crossAxisAlignment = element.horizontal;
            return data;
        }
    }
}
