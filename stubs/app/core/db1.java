/*
 * Stand-in for Kotlin's no-argument function type under the letter name its callers use; a is
 * invoke. It is a Supplier2, the name other callers give the same type.
 */
package app.core;

public interface db1 extends Supplier2 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
