/*
 * The assistant chat history loaded for one user: the store holding it (its state is the loaded
 * ChatDraftState), the user, and the store's revision at load, which a later load moves past.
 */
package app.core;

public final class HistorySession {
    public final ChatStore store;
    public final String username;
    public final long revision;

    public HistorySession(ChatStore store, String username, long revision) {
        this.store = store;
        this.username = username;
        this.revision = revision;
    }
}
