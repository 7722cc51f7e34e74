/*
 * An encrypted envelope the relay delivered (ChatSync.processEvent): its id, the channel (the
 * device) it came from, its payload bytes and when the relay received it.
 */
package app.core;

public class EnvelopeEvent implements SyncEvent {
    public final String id;
    public final String channelId;
    public final byte[] payload;
    public final long at;

    public EnvelopeEvent(String id, String channelId, byte[] payload, long at) {
        this.id = id;
        this.channelId = channelId;
        this.payload = payload;
        this.at = at;
    }
}
