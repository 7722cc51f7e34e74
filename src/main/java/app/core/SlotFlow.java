/*
 * Emitter2 whose create() wraps a value in an Emission that flags null values; mode 0 also passes
 * the default alignment and true, while any other mode passes null and false.
 */
package app.core;

public final class SlotFlow extends Emitter2 {
    public final int mode;

    public SlotFlow(Supplier2 supplier, int mode) {
        super(supplier);
        this.mode = mode;
    }

    @Override
    public final Emission create(Object value) {
        switch (this.mode) {
            case 0:
                Emission emission;
                return emission = new Emission(this, value, value == null, Alignment.DEFAULT, true);
            default:
                return new Emission(this, value, value == null, null, false);
        }
    }
}
