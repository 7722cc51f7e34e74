/*
 * What the user must do before a request can go on.
 */
package app.core;

public enum RequiredAction {
    SIGN_IN
}
