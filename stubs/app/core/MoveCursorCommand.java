/*
 * Stands in for Compose's MoveCursorCommand, one of the text input session's edit commands.
 */
package app.core;

public final class MoveCursorCommand implements EditCommand {
    public final int amount;

    public MoveCursorCommand(int amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "MoveCursorCommand(amount=" + amount + ")";
    }
}
