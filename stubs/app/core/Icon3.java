/*
 * Stands in for Kotlin's synchronized lazy value (the object that lazy { } returns): the
 * initializer runs once, under this object's lock, on the first getValue, and its result is kept.
 */
package app.core;

import java.io.Serializable;

import kotlin.Lazy;

public final class Icon3 implements Lazy, Serializable {
    private static final Object UNINITIALIZED = new Object();

    private Supplier2 initializer;
    private volatile Object value = UNINITIALIZED;

    public Icon3(Supplier2 initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object current = this.value;
        if (current != UNINITIALIZED) {
            return current;
        }
        synchronized (this) {
            if (this.value == UNINITIALIZED) {
                this.value = this.initializer.invoke();
                // The initializer is dropped once it has run, so what it captured can be freed.
                this.initializer = null;
            }
            return this.value;
        }
    }

    @Override
    public boolean isInitialized() {
        return this.value != UNINITIALIZED;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
