/*
 * Button callback of the avatar editor that writes its state: variant 22 (discard) drops the
 * preview by clearing the state, variant 23 (reset) sets it to true to ask for confirmation.
 */
package app.core;

public final class StateActionLambda implements Supplier2 {
    public final MutableState state;
    public final int variant;

    public StateActionLambda(MutableState state, int variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        state.setValue(variant == 22 ? null : Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
