/*
 * The clear button of AppComponents.EntryRow: hands the empty text to the field's change callback.
 */
package app.core;

public final class ClearAction implements Supplier2 {
    private final Transform onValueChange;

    public ClearAction(int kind, Transform onValueChange) {
        this.onValueChange = onValueChange;
    }

    @Override
    public Object invoke() {
        onValueChange.transform("");
        return UnitValue.INSTANCE;
    }
}
