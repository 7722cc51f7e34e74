/*
 * A stored row that a deferred read looks up.
 */
package app.core;

public interface Entity {
}
