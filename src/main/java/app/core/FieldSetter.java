/*
 * A text field's onValueChange that writes each new value into its state (the nickname field of
 * ComposeContentFunction's tag 19). kind tells the call sites apart; every kind writes the value.
 */
package app.core;

public final class FieldSetter implements Transform {
    public final MutableValue state;
    public final int kind;

    public FieldSetter(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object transform(Object value) {
        state.setValue(value);
        return UnitValue.INSTANCE;
    }
}
