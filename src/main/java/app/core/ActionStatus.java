/*
 * The status of an action that a settings section shows (ComposeContentFunction 4); nothing in the
 * first commit builds one.
 */
package app.core;

public interface ActionStatus {
}
