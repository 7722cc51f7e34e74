/*
 * Stands in for the source that a column config binds to while its effect is active.
 */
package app.core;

public interface ColumnSource {
}
