/*
 * Computes its value on the first getValue call by running the initializer, caches the result and
 * drops the initializer. value must start as UiConstants.UNINITIALIZED, and toString never forces
 * the computation.
 */
package app.core;

import java.io.Serializable;

public final class LazyValue implements LazyProvider, Serializable {
    public Supplier2 initializer;
    public Object value;

    public LazyValue() {
    }

    public LazyValue(Supplier2 initializer) {
        this.initializer = initializer;
        this.value = UiConstants.UNINITIALIZED;
    }

    @Override
    public final Object getValue() {
        Object current = this.value;
        if (current == UiConstants.UNINITIALIZED) {
            Supplier2 supplier = this.initializer;
            supplier.getClass();
            current = supplier.invoke();
            this.value = current;
            this.initializer = null;
        }
        return current;
    }

    @Override
    public final String toString() {
        return this.value != UiConstants.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
