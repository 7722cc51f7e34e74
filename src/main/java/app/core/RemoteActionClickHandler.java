/*
 * Click on a remote action item: its pending intent is sent.
 */
package app.core;

public final class RemoteActionClickHandler implements Supplier2 {
    public final int kind;
    public final android.app.RemoteAction action;

    public RemoteActionClickHandler(int kind, android.app.RemoteAction action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        try {
            action.getActionIntent().send();
        } catch (android.app.PendingIntent.CanceledException e) {
            // A cancelled intent has nothing left to start.
        }
        return UnitValue.INSTANCE;
    }
}
