/*
 * Lists the two command audiences, PERSONAL and ASSIGNED; they hold no extra state.
 */
package app.core;

public enum CommandAudience {
    PERSONAL,
    ASSIGNED;

    CommandAudience() {
    }
}
