/*
 * A user's profile, as the sign-in session hands it on once the user is known (an AccountInfo2).
 */
package app.core;

public interface Profile {
}
