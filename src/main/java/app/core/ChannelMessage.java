/*
 * A decrypted and verified channel message: team and channel ids, message id, sender device id,
 * send time, sender's sequence number, text, how it was sent (via), who approved it and the scope
 * (both may be null), and the opened envelope. The channel's record store reads the ids as team,
 * channel, id and author and the envelope as body.
 */
package app.core;

import kotlinx.serialization.json.JsonObject;

public final class ChannelMessage {
    public final String teamId;
    public final String channelId;
    public final String messageId;
    public final String senderId;
    public final long at;
    public final long seq;
    public final String text;
    public final String via;
    public final String approvedBy;
    public final String scopeId;
    public final JsonObject envelope;
    public final String team;
    public final String channel;
    public final String id;
    public final String author;
    public final JsonObject body;

    public ChannelMessage(String teamId, String channelId, String messageId, String senderId, long at, long seq, String text, String via, String approvedBy, String scopeId, JsonObject envelope) {
        this.teamId = teamId;
        this.channelId = channelId;
        this.messageId = messageId;
        this.senderId = senderId;
        this.at = at;
        this.seq = seq;
        this.text = text;
        this.via = via;
        this.approvedBy = approvedBy;
        this.scopeId = scopeId;
        this.envelope = envelope;
        this.team = teamId;
        this.channel = channelId;
        this.id = messageId;
        this.author = senderId;
        this.body = envelope;
    }
}
