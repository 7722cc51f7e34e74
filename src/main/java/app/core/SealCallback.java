/*
 * The check a channel message body must pass before it is sealed or after it is opened: the sender
 * must be an active member of the replayed team, and the body must pass the channel's filter for its role.
 */
package app.core;

import kotlinx.serialization.json.JsonObject;

public final class SealCallback implements Transform {
    public final int kind;
    public final TaggedHolder replayed;
    public final CollabIdentity identity;
    public final String senderId;

    public SealCallback(int kind, TaggedHolder replayed, CollabIdentity identity) {
        this.kind = kind;
        this.replayed = replayed;
        this.identity = identity;
        this.senderId = identity.publicIdentity.id;
    }

    /** The same check on a received message, for the device that sent it. */
    public SealCallback(int kind, TaggedHolder replayed, String senderId) {
        this.kind = kind;
        this.replayed = replayed;
        this.identity = null;
        this.senderId = senderId;
    }

    @Override
    public final Object transform(Object body) {
        return ChatChannels.isAllowedMessage((PageItem) replayed.first, senderId, (JsonObject) body);
    }
}
