/*
 * The sign-in state a screen reads the current user token from.
 */
package app.core;

public interface AuthService {
    Object currentToken();
}
