/*
 * A read of a collaboration group document through CollabGroupStore.transact: it hands the stored
 * document back unchanged, so the store only flushes. DocumentSync reads the pending operations
 * (kind 1) and the todos (kind 3) this way.
 */
package app.core;

public final class StoreQuery implements Transform {
    public final int kind;

    public StoreQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object transform(Object document) {
        return document;
    }
}
