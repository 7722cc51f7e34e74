/*
 * Stands in for Compose's DeleteAllCommand, one of the text input session's edit commands.
 */
package app.core;

public final class DeleteAllCommand implements EditCommand {

}
