/*
 * Stand-in for the Compose runtime's RememberManager under the name the change operations take it
 * by.
 */
package app.core;

public interface RememberManager extends RememberTracker {
}
