/*
 * A question row of a conversation's list (ConversationFooter's questions): the question it shows.
 * The footer finds the selected question by its id.
 */
package app.core;

public final class FriendEntry {
    public final Question info;

    public FriendEntry(Question info) {
        this.info = info;
    }
}
