/*
 * A pending team creation begun for one owner: the store that keeps its record, the owner, and the
 * store's revision when it began, which a later clear moves past.
 */
package app.core;

public final class PendingCreationSession {
    public final ChatStore store;
    public final String owner;
    public final long revision;

    public PendingCreationSession(ChatStore store, String owner, long revision) {
        this.store = store;
        this.owner = owner;
        this.revision = revision;
    }
}
