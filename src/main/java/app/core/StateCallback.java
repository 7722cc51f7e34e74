/*
 * Callbacks over one state holder, by kind: 14 is the call page's AndroidView update block, which
 * keeps the view shown in the state (CallPanel's page state). The other kinds that files make
 * (SheetContentLambda's 9, the AI composer bar's 17 to 21) are not written yet.
 */
package app.core;

public final class StateCallback implements Transform {
    public final MutableState state;
    public final int kind;

    public StateCallback(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object transform(Object view) {
        if (kind != 14) {
            throw new IllegalArgumentException("StateCallback kind " + kind);
        }
        state.setValue(view);
        return UnitValue.INSTANCE;
    }
}
