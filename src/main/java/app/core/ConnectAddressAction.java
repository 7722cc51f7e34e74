/*
 * A text field's change handler that stores the typed text in its holder (the gateway address
 * being entered). kind tells the field that built it.
 */
package app.core;

public final class ConnectAddressAction implements Transform {
    public final MutableState text;
    public final int kind;

    public ConnectAddressAction(MutableState text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object transform(Object value) {
        text.setValue((String) value);
        return UnitValue.INSTANCE;
    }
}
