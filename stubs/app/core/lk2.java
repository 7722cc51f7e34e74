/*
 * Stand-in for a shrunk runtime type that PendingCall holds (its next link); no caller reads it.
 */
package app.core;

public interface lk2 {
}
