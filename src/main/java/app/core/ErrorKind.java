/*
 * Fixed set of error categories, from sign-in failure to bad response.
 */
package app.core;

public enum ErrorKind {
    SIGN_IN,
    UNAVAILABLE,
    FORBIDDEN,
    CONFLICT,
    RATE_LIMITED,
    NOT_FOUND,
    INVALID,
    NETWORK,
    BAD_RESPONSE;

}
