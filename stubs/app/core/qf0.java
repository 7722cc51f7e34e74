/*
 * Stand-in for a shrunk runtime type that PendingCall holds (its context): a composition that the
 * Recomposer controls (CompositionCore); t invalidates all of it.
 */
package app.core;

public interface qf0 {
    void t();
}
