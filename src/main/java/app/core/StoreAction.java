/*
 * Click handlers of ComposeLambda3's bodies (its ActionCallback(kind, first, second) uses; the
 * first-commit ActionCallback is the one-state callback): 17 selects a room bot persona (its id
 * goes into the selected id state), 24 loads the personal activity again after a failure, 25 is
 * the manager report button, which renderManagerReport shows disabled, so nothing runs it.
 */
package app.core;

public final class StoreAction implements Supplier2 {
    private final int kind;
    private final Object first;
    private final Object second;

    public StoreAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 17:
                ((MutableState) second).setValue(((BotPersona) first).id);
                break;
            case 24:
                ((SearchStore) first).reloadPersonal();
                break;
            default:
                break;
        }
        return UnitValue.INSTANCE;
    }
}
