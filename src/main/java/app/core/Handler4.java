/*
 * Undoes what a chat screen effect set on the command manager: kind 0 clears the home token,
 * kind 1 marks the manager inactive.
 */
package app.core;

public final class Handler4 implements Disposable {
    public final ChatScope scope;
    public final CommandManager commandManager;
    public final int kind;

    public Handler4(ChatScope scope, CommandManager commandManager, int kind) {
        this.scope = scope;
        this.commandManager = commandManager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            commandManager.setToken("home", null);
        } else {
            commandManager.updateActiveCount(false);
        }
    }
}
