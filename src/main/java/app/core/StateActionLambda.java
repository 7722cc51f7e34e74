/*
 * Button callback of the avatar editor that raises a flag asking for confirmation: variant 22
 * (discard) raises the preview-edited flag, variant 23 (reset) the prompt-edited one; AccountCard
 * then shows its confirmation dialog.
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
        state.setValue(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
