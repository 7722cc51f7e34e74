/*
 * A text field's change callback that writes each new value into the state the screen reads it
 * from (the settings search query, a room's name). The kind number the screens pass (9 for the
 * search, 6 for the name) tells the build's merged callbacks apart; each writes its state.
 */
package app.core;

public class StateUpdate implements Transform {
    public final ja2 state;
    public final int kind;

    public StateUpdate(ja2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object transform(Object value) {
        state.setValue(value);
        return UnitValue.INSTANCE;
    }
}
