/*
 * Click callback that writes a boolean state: variant 8 opens (true), 9 and 10 close (false), and
 * any other variant (18, a list's expander) flips the current value.
 */
package app.core;

public final class StateToggle implements Supplier2 {
    public final MutableState state;
    public final int variant;

    public StateToggle(MutableState state, int variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 8:
                state.setValue(Boolean.TRUE);
                break;
            case 9:
            case 10:
                state.setValue(Boolean.FALSE);
                break;
            default:
                state.setValue(!Boolean.TRUE.equals(state.getValue()));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
