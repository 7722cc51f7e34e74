/*
 * The sign-out button's click (ComposeLambda3 3): signs the session's account out.
 */
package app.core;

public final class SignOutAction implements Supplier2 {
    private final AuthSession session;
    private final int kind;

    public SignOutAction(AuthSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        session.reset();
        return UnitValue.INSTANCE;
    }
}
