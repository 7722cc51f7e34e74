/*
 * One signed collaboration record as parsed back from its canonical JSON: its type and key (what a
 * lookup matches on), the channel it belongs to, its per-channel sequence number and Lamport
 * value, the member ids it is sealed to, and the whole signed object.
 */
package app.core;

import java.util.ArrayList;

import kotlinx.serialization.json.JsonObject;

public final class RecordEntry {
    public final String type;
    public final String key;
    public final String channel;
    public final long seq;
    public final long lamport;
    public final ArrayList recipients;
    public final JsonObject json;

    public RecordEntry(String type, String key, String channel, long seq, long lamport, ArrayList recipients, JsonObject json) {
        this.type = type;
        this.key = key;
        this.channel = channel;
        this.seq = seq;
        this.lamport = lamport;
        this.recipients = recipients;
        this.json = json;
    }
}
