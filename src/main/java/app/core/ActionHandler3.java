/*
 * A supplier that reports an ActionEvent through transform, then calls supplier and returns
 * UnitValue.
 */
package app.core;

public final class ActionHandler3 implements Supplier2 {
    public final int kind;
    public final Transform transform;
    public final Supplier2 supplier;

    public ActionHandler3(Transform transform, Supplier2 supplier, int kind) {
        this.kind = kind;
        this.transform = transform;
        this.supplier = supplier;
    }

    @Override
    public final Object invoke() {
        // kind 0 sends "search" and any other kind sends "settings". The event always goes out
        // before the supplier runs.
        switch (kind) {
            case 0:
                this.transform.transform(new ActionEvent("search", 6, null));
                this.supplier.get();
                return UnitValue.INSTANCE;
            default:
                this.transform.transform(new ActionEvent("settings", 6, null));
                this.supplier.get();
                return UnitValue.INSTANCE;
        }
    }
}
