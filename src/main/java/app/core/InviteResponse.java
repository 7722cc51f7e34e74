/*
 * Enumerates three invite outcomes, in ordinal order accept, decline, done.
 */
package app.core;

public enum InviteResponse {
    ACCEPT,
    DECLINE,
    DONE
}
