/*
 * Fixed set of error categories, from sign-in failure to bad response, and the avatar service's
 * own: an avatar changed meanwhile, a balance too low and a quote that changed or expired.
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
    BAD_RESPONSE,
    CHANGED,
    BALANCE,
    QUOTE,
    // A desktop request that got no usable answer.
    NO_ANSWER;

}
