/*
 * A composition local whose provided values carry no extra policy (see SlotFlow).
 */
package app.core;

public final class LocalProvider extends Emitter2 {
    public LocalProvider(Supplier2 defaultFactory) {
        super(defaultFactory);
    }

    @Override
    public final Emission create(Object value) {
        return new Emission(this, value, value == null, null, false);
    }
}
