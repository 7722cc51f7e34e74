/*
 * Updates a navigation back stack on each Navigation. Mode 0 pushes the key unless it equals the
 * current last entry, so consecutive duplicates never appear. Other modes trim the stack and then
 * push the key unless the route is "home".
 */
package app.core;

public final class HistoryUpdater implements Transform {
    public final int mode;
    public final DefaultIcon history;

    public HistoryUpdater(DefaultIcon defaultIcon, int i) {
        this.mode = i;
        this.history = defaultIcon;
    }

    @Override
    public final Object transform(Object obj) {
        Navigation navigation = (Navigation) obj;
        switch (this.mode) {
            case 0:
                if (!Equality.areEqual(CollectionUtils.last(this.history), navigation.key())) {
                    this.history.add(navigation.key());
                }
                return UnitValue.INSTANCE;
            default:
                // Trimming keeps only the first entry, and an empty history stays empty.
                while (this.history.size() > 1) {
                    this.history.remove(this.history.size() - 1);
                }
                if (!Equality.areEqual(navigation.route, "home")) {
                    this.history.add(navigation.key());
                }
                return UnitValue.INSTANCE;
        }
    }
}
