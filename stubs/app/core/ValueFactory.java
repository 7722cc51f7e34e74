/*
 * Stands in for Kotlin's () -> T under the name a lazily computed value's producer has: create is
 * invoke.
 */
package app.core;

public interface ValueFactory extends Supplier2 {
    Object create();

    @Override
    default Object invoke() {
        return create();
    }
}
