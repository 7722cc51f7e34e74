/*
 * Cancel callback that clears its state (the dialog or edit it holds goes away). The variant only
 * tells the cancel buttons apart.
 */
package app.core;

public final class ResetStateSupplier implements Supplier2 {
    public final MutableState state;
    public final int variant;

    public ResetStateSupplier(MutableState state, int variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        state.setValue(null);
        return UnitValue.INSTANCE;
    }
}
