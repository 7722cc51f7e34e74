/*
 * A text field's change handler that writes the new text into its state (kind 24: the gateway
 * join field); the same job as wk2.
 */
package app.core;

public final class f1 implements ob1 {
    private final wk2 writer;

    public f1(ja2 state, int kind) {
        this.writer = new wk2(state, kind);
    }

    @Override
    public Object h(Object argument) {
        return writer.h(argument);
    }
}
