/*
 * Stand-in for the size callback of the box that ComposeContentRenderer lays out: kind 11 keeps
 * the size the box reports in the state.
 */
package app.core;

public final class SetStateAction implements UnaryCallback {
    public final StateCell state;
    public final int kind;

    public SetStateAction(StateCell state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object transform(Object size) {
        state.setValue(size);
        return UnitValue.INSTANCE;
    }
}
