/*
 * Supplies a value built once from the factory on the first get; the ComposeContext argument is
 * ignored.
 */
package app.core;

public final class LazyValueSupplier implements ValueSupplier {
    public final LazyValue value;

    public LazyValueSupplier(ValueFactory factory) {
        this.value = JsonFieldReader.lazyOf(factory);
    }

    @Override
    public final Object get(ComposeContext composeContext) {
        return this.value.getValue();
    }
}
