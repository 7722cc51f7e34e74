/*
 * Stands in for Compose's BringIntoViewRequester: asks the parents to scroll a field into view.
 */
package app.core;

public interface ViewRequester {
}
