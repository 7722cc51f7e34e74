/*
 * An element whose task and actions a row shows (ComposeContentFunction 13 and 14); nothing in the
 * first commit builds one.
 */
package app.core;

public interface ElementState {
}
