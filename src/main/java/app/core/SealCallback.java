/*
 * The check a channel message body must pass before it is sealed: the sending identity must be an
 * active member of the replayed team, and the body must pass the channel's filter for its role.
 */
package app.core;

import kotlinx.serialization.json.JsonObject;

public final class SealCallback implements Transform {
    public final int kind;
    public final TaggedHolder replayed;
    public final CollabIdentity identity;

    public SealCallback(int kind, TaggedHolder replayed, CollabIdentity identity) {
        this.kind = kind;
        this.replayed = replayed;
        this.identity = identity;
    }

    @Override
    public final Object transform(Object body) {
        return ChatChannels.isAllowedMessage((PageItem) replayed.first, identity.publicIdentity.id, (JsonObject) body);
    }
}
