/*
 * Supplies values by forwarding get to whatever ValueSource currently sits in the volatile
 * delegate field.
 */
package app.core;

public final class MemoizingSupplier implements ValueSource {
    public static final Errors LOCK = new Errors(24);
    public static final IndexedFunction UNINITIALIZED = new IndexedFunction(6);
    public volatile ValueSource delegate;
    public Errors initializer;

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
