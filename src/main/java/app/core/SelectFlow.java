/*
 * Emits Emission values built from the input, with the input's own nullness passed as a flag, and
 * returns a ComputedSupplier wrapping the given transform as its mapper.
 */
package app.core;

public final class SelectFlow extends Emitter2 {
    public final ComputedSupplier mapper;

    public SelectFlow(Transform transform) {
        super(new DefaultFactory(7));
        this.mapper = new ComputedSupplier(transform);
    }

    @Override
    public final Emission select(Object obj) {
        return new Emission(this, obj, obj == null, null, true);
    }

    @Override
    public final ValueSupplier getMapper() {
        return this.mapper;
    }
}
