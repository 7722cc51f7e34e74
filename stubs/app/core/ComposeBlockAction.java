/*
 * Stand-in for what ComposeContentRenderer hands its content: kind 27 reads the box's size that
 * SetStateAction kept.
 */
package app.core;

public final class ComposeBlockAction implements Supplier2 {
    public final StateCell state;
    public final int kind;

    public ComposeBlockAction(StateCell state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state.getValue();
    }
}
