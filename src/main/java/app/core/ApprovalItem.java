/*
 * An approval shown in a chat session, by id.
 */
package app.core;

public final class ApprovalItem {
    public final String id;

    public ApprovalItem(String id) {
        this.id = id;
    }
}
