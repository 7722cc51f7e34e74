/*
 * Stands in for Firebase components' Lazy: the value its supplier makes, made once on first get.
 */
package app.core;

import java.util.function.Supplier;

public final class LazyWorker {
    private Supplier supplier;
    private volatile Object value;

    public LazyWorker(Supplier supplier) {
        this.supplier = supplier;
    }

    public Object get() {
        if (supplier != null) {
            synchronized (this) {
                if (supplier != null) {
                    value = supplier.get();
                    supplier = null;
                }
            }
        }
        return value;
    }
}
