/*
 * The verified state of one team channel: the team (space) id, the channel id, the opened channel
 * key and its version, the active member keys (device id to DeviceKeys), the participant bindings
 * and, for a direct channel, the device that owns it. Callers read the fields under several names,
 * so each is kept under all of them.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.List;

public final class EnvelopeState {
    public final String teamId;
    public final String origin;
    public final String channelId;
    public final String channel;
    public final byte[] key;
    public final int keyVersion;
    public final LinkedHashMap keys;
    public final LinkedHashMap members;
    public final LinkedHashMap deviceKeys;
    public final LinkedHashMap keyRefs;
    public final LinkedHashMap groupsByMember;
    public final List participants;
    public final List groups;
    public final String owner;

    public EnvelopeState(String teamId, String channelId, byte[] key, int keyVersion, LinkedHashMap keys, List participants, String owner) {
        this.teamId = teamId;
        this.origin = teamId;
        this.channelId = channelId;
        this.channel = channelId;
        this.key = key;
        this.keyVersion = keyVersion;
        this.keys = keys;
        this.members = keys;
        this.deviceKeys = keys;
        this.keyRefs = keys;
        this.groupsByMember = keys;
        this.participants = participants;
        this.groups = participants;
        this.owner = owner;
    }
}
