/*
 * The action of the low-balance banner's status chip (kind 3): a text button showing label, named
 * by tag, that opens the account's wallet page to top up.
 */
package app.core;

public final class TopUpAction implements ContentFunction {
    public final int kind;
    public final AuthSession session;
    public final String tag;
    public final String label;

    public TopUpAction(int kind, AuthSession session, String tag, String label) {
        this.kind = kind;
        this.session = session;
        this.tag = tag;
        this.label = label;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        Supplier2 onClick = (Supplier2) ScreenKit.remember(c, () -> new AccountLinkLambda(session, 1));
        ScreenKit.button(c, ScreenKit.PLAIN, label, true, tag, onClick);
        return UnitValue.INSTANCE;
    }
}
