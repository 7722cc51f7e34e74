/*
 * A click callback that passes item's id to target.transform. Every caseIndex, including values
 * other than 0 and 1, makes that same call and returns UnitValue.INSTANCE.
 */
package app.core;

public final class ActionRunner2 implements Supplier2 {
    /**
     * target and item must be non-null by the time invoke runs.
     */
    public final CompletionHandler target;
    public final RemoteTask item;
    public final int caseIndex;

    public ActionRunner2(CompletionHandler target, RemoteTask item, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                target.transform(item.id);
                return UnitValue.INSTANCE;
            case 1:
                target.transform(item.id);
                return UnitValue.INSTANCE;
            default:
                target.transform(item.id);
                return UnitValue.INSTANCE;
        }
    }
}
