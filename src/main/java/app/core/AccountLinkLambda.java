/*
 * Click handler of an account link button: opens the account page that its variant names
 * (1 top-up wallet, 2 usage, 3 register, 4 forgot password, 5 privacy, 6 account deletion).
 */
package app.core;

public final class AccountLinkLambda implements Supplier2 {
    public final AuthSession nav;
    public final int variant;

    public AccountLinkLambda(AuthSession nav, int variant) {
        this.nav = nav;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 1:
                nav.openRoute(AuthRoute.WALLET);
                break;
            case 2:
                nav.openRoute(AuthRoute.USAGE);
                break;
            case 3:
                nav.openRoute(AuthRoute.REGISTER);
                break;
            case 4:
                nav.openRoute(AuthRoute.FORGOT_PASSWORD);
                break;
            case 5:
                nav.openRoute(AuthRoute.PRIVACY);
                break;
            default:
                nav.openRoute(AuthRoute.DELETE_ACCOUNT);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
