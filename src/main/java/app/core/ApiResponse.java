/*
 * A verified team channel publication: the channel state, the creator's device id, the revision,
 * the events in replay order, the publication record it was read from, the roles and chain heads
 * by device id, the epoch and the team name. Callers read some fields under other names, so those
 * are kept under both.
 */
package app.core;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;

public final class ApiResponse {
    public final EnvelopeState envelope;
    public final EnvelopeState state;
    public final String creatorId;
    // What the group row shows beside the revision: the device that published it.
    public final String revisionDetail;
    public final long revision;
    public final List events;
    public final List entries;
    public final List items;
    public final JsonObject publication;
    public final Map roles;
    public final Map memberKeys;
    public final Map heads;
    public final int epoch;
    public final String teamName;
    public final String title;

    public ApiResponse(EnvelopeState envelope, String creatorId, long revision, List events, JsonObject publication, Map roles, Map heads, int epoch, String teamName) {
        this.envelope = envelope;
        this.state = envelope;
        this.creatorId = creatorId;
        this.revisionDetail = creatorId;
        this.revision = revision;
        this.events = events;
        this.entries = events;
        this.items = events;
        this.publication = publication;
        this.roles = roles;
        this.memberKeys = roles;
        this.heads = heads;
        this.epoch = epoch;
        this.teamName = teamName;
        this.title = teamName;
    }
}
