/*
 * Click handlers of ComposeLambda3's bodies (its ActionCallback(kind, first, second) uses; the
 * first-commit ActionCallback is the one-state callback): 17 selects a room bot persona (its id
 * goes into the selected id state), 24 loads the personal activity again after a failure, 25 is
 * the manager report button, which renderManagerReport shows disabled, so nothing runs it. The
 * team activity's buttons (TodoActionLambda) make it over the search store alone: 1 refreshes the
 * shown to-dos and 2 (more) loads the next page after them.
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

    public StoreAction(SearchStore store, int kind) {
        this(kind, store, null);
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                ((SearchStore) first).refresh();
                break;
            case 2:
                ((SearchStore) first).runLoad(false, new LaunchBlock((SearchStore) first, null, null, 17));
                break;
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
