/*
 * Stand-in for the Compose runtime's RememberManager under the name the change operations take it
 * by; the values a change operation hands to it (as a LayoutSink) are remembered.
 */
package app.core;

public interface RememberManager extends RememberTracker, LayoutSink {
}
