/*
 * Change handler of the rename field: keeps the text as typed in the field's state.
 */
package app.core;

public final class RenameCallback implements Transform {
    public final MutableState state;
    public final int variant;

    public RenameCallback(MutableState state, int variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public final Object transform(Object text) {
        state.setValue(text);
        return UnitValue.INSTANCE;
    }
}
