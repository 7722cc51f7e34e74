/*
 * The compute quick sheet's open-hub button (kind 13): closes the sheet, then opens the compute
 * hub.
 */
package app.core;

public final class HubOpenAction implements Supplier2 {
    public final int kind;
    public final Supplier2 onDismiss;
    public final Supplier2 onOpenHub;

    public HubOpenAction(int kind, Supplier2 onDismiss, Supplier2 onOpenHub) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.onOpenHub = onOpenHub;
    }

    @Override
    public final Object invoke() {
        onDismiss.invoke();
        onOpenHub.invoke();
        return UnitValue.INSTANCE;
    }
}
