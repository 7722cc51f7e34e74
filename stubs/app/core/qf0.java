/*
 * Stand-in for a shrunk runtime type that PendingCall holds (its context); no caller reads it.
 */
package app.core;

public interface qf0 {
}
