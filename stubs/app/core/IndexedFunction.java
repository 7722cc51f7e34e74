/*
 * Stands in for one of the bundled build's kind-numbered function objects as MemoizingSupplier
 * keeps it: the mark of a value not yet computed, told apart by identity.
 */
package app.core;

public final class IndexedFunction {
    public IndexedFunction(int kind) {
    }
}
