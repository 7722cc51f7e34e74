/*
 * Stands in for Compose's EditCommand: one change that a text input session applies to the
 * editing buffer.
 */
package app.core;

public interface EditCommand {
}
