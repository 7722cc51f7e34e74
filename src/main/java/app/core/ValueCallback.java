/*
 * Button callback that writes a flag into its state: variant 1 (the add button) sets it, variant
 * 0 (the check button) clears it.
 */
package app.core;

public final class ValueCallback implements Supplier2 {
    public final MutableState state;
    public final int variant;

    public ValueCallback(MutableState state, int variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        state.setValue(variant == 1);
        return UnitValue.INSTANCE;
    }
}
