/*
 * The sign-in reset dialog's confirm action (ScreenContent kind 6 builds it with 22): runs the
 * session's reset and closes the dialog by clearing the state that shows it.
 */
package app.core;

public final class PairedAction implements Supplier2 {
    public final int kind;
    public final AuthSession session;
    public final ja2 dialogShown;

    public PairedAction(int kind, AuthSession session, ja2 dialogShown) {
        this.kind = kind;
        this.session = session;
        this.dialogShown = dialogShown;
    }

    @Override
    public Object invoke() {
        session.reset();
        dialogShown.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
