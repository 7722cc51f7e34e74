/*
 * Stand-in for the Compose runtime's RememberManager as change operations get it; this stand-in's
 * composer tells remembered values itself and passes none.
 */
package app.core;

public interface RememberTracker {
}
