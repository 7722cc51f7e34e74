/*
 * Holds the before and after element vectors plus a shared offset and a chain position, and
 * answers whether an old index and a new index refer to matching items.
 */
package app.core;

public final class ListDiffHelper {
    public final ElementChain chain;
    public ModifierNode node;
    public int offset;
    public ObjectVector before;
    public ObjectVector after;
    public boolean attachOnInsert;

    public ListDiffHelper(ElementChain chain, ModifierNode node, int offset, ObjectVector before, ObjectVector after, boolean attachOnInsert) {
        this.chain = chain;
        this.node = node;
        this.offset = offset;
        this.before = before;
        this.after = after;
        this.attachOnInsert = attachOnInsert;
    }

    // Items count as the same when they are equal or of the same class.
    public final boolean isSameItem(int i, int i2) {
        // Both indices are shifted by the same offset, so callers pass positions relative to it; a
        // null oldItem that is not equal to newItem fails when its class is read.
        Modifier oldItem = (Modifier) this.before.content[i + this.offset];
        Modifier newItem = (Modifier) this.after.content[i2 + this.offset];
        if (Equality.areEqual(oldItem, newItem) || oldItem.getClass() == newItem.getClass()) {
            return true;
        }
        return false;
    }
}
