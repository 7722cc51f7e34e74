/*
 * Change handler of a text field (the rename field, the nickname field of ComposeContentFunction's
 * tag 19): keeps the text as typed in the field's state.
 */
package app.core;

public final class RenameCallback implements Transform {
    public final MutableValue state;
    public final int variant;

    public RenameCallback(MutableValue state, int variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public final Object transform(Object text) {
        state.setValue(text);
        return UnitValue.INSTANCE;
    }
}
