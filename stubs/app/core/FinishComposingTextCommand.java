/*
 * Stands in for Compose's FinishComposingTextCommand, one of the text input session's edit commands.
 */
package app.core;

public final class FinishComposingTextCommand implements EditCommand {

}
