/*
 * Keeps a value in a state as it arrives (ContentLambda6's size callback, kind 5: the node's
 * size).
 */
package app.core;

public final class StateCapture implements Transform {
    private final MutableState state;
    private final int kind;

    public StateCapture(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object transform(Object value) {
        state.setValue(value);
        return UnitValue.INSTANCE;
    }
}
