/*
 * Account pages that the sign-in screens open in the browser; path is appended to the account
 * client's address.
 */
package app.core;

public enum AuthRoute {
    REGISTER("/register"),
    FORGOT_PASSWORD("/forgot-password"),
    PRIVACY("/privacy"),
    DELETE_ACCOUNT("/account/delete"),
    WALLET("/wallet"),
    USAGE("/usage");

    public final String path;

    AuthRoute(String path) {
        this.path = path;
    }
}
