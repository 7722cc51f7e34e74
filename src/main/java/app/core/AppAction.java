/*
 * The root screen's actions over the SyncManager. Kind 5 is the inbox dialog's click (AppContent):
 * the pending inbox item, such as a tapped notification's, has been opened, so it is cleared.
 */
package app.core;

public final class AppAction implements Supplier2 {
    private final SyncManager app;
    private final int kind;

    public AppAction(SyncManager app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        app.inboxHolder.pending.setValue(null);
        return UnitValue.INSTANCE;
    }
}
