/*
 * Where the account's sign-in stands. The order is the order the sign-in screen switches on.
 */
package app.core;

public enum AuthStatus {
    LOADING,
    SIGNED_OUT,
    SIGNING_IN,
    SIGNED_IN,
    MISCONFIGURED
}
