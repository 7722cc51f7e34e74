/*
 * Stand-in for the Compose runtime's ComputedValueHolder: a CompositionLocal default computed by
 * a function of the composition local map it is read from.
 */
package app.core;

public final class ComputedSupplier implements ValueSupplier {
    public final Transform compute;

    public ComputedSupplier(Transform compute) {
        this.compute = compute;
    }

    @Override
    public final Object get(ComposeContext locals) {
        return compute.transform(locals);
    }
}
