/*
 * Thrown by SourceLoader.storeCommand when the store of unconfirmed commands is full and holds no
 * entry that may be dropped to make room.
 */
package app.core;

public final class MissingEntryException extends IllegalStateException {
    public MissingEntryException() {
        super("no unconfirmed command can be dropped");
    }
}
