/*
 * A text field's change handler: stores the typed text in its holder and clears the error holder,
 * so an edit takes the field out of its error state. kind tells the field that built it.
 */
package app.core;

public final class InputChangeAction implements Transform {
    public final MutableState text;
    public final MutableState invalid;
    public final int kind;

    public InputChangeAction(MutableState text, MutableState invalid, int kind) {
        this.text = text;
        this.invalid = invalid;
        this.kind = kind;
    }

    @Override
    public final Object transform(Object value) {
        text.setValue((String) value);
        invalid.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
