/*
 * Callbacks over one state holder, by kind: 14 is the call page's AndroidView update block, which
 * keeps the view shown in the state (CallPanel's page state), and 9 keeps the size a sheet's box
 * reports (SheetContentLambda); 8 is the AI composer bar's focus callback, which keeps whether the
 * field has focus. The composer bar's clicks: 17 and 18 open the host and persona pickers, 19
 * leaves bot mode on the chat session the state holds, 20 toggles the attach menu and 21 closes it.
 */
package app.core;

public final class StateCallback implements Transform, db1 {
    public final MutableState state;
    public final int kind;

    public StateCallback(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object transform(Object value) {
        switch (kind) {
            case 8:
                state.setValue(((FocusInfo) value).isFocused());
                break;
            case 9:
            case 14:
                state.setValue(value);
                break;
            default:
                throw new IllegalArgumentException("StateCallback kind " + kind);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 17:
            case 18:
                state.setValue(Boolean.TRUE);
                break;
            case 19:
                ChatSession session = (ChatSession) state.getValue();
                if (session != null) {
                    session.setBookmarked(false);
                }
                break;
            case 20:
                state.setValue(!Boolean.TRUE.equals(state.getValue()));
                break;
            case 21:
                state.setValue(Boolean.FALSE);
                break;
            default:
                throw new IllegalArgumentException("StateCallback kind " + kind);
        }
        return UnitValue.INSTANCE;
    }
}
