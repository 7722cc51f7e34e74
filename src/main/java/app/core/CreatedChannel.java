/*
 * What TeamProtocol.createChannel returns: the channel's state, the signed device lists at versions
 * 1 and 2 (first and last roster) and the publication at revision 2.
 */
package app.core;

import kotlinx.serialization.json.JsonObject;

public final class CreatedChannel {
    public final EnvelopeState envelope;
    public final JsonObject firstRoster;
    public final JsonObject lastRoster;
    public final JsonObject publication;

    public CreatedChannel(EnvelopeState envelope, JsonObject firstRoster, JsonObject lastRoster, JsonObject publication) {
        this.envelope = envelope;
        this.firstRoster = firstRoster;
        this.lastRoster = lastRoster;
        this.publication = publication;
    }
}
