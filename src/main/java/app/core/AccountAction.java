/*
 * The grant an approval sheet's answer holds; the sheet notes a grant for the whole task. The
 * first commit names no other value.
 */
package app.core;

public enum AccountAction {
    ALLOW_TASK
}
