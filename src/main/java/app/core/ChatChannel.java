/*
 * A team chat channel as the board reducer keeps it: its kind (group, all or direct), its explicit
 * members (null for every active member), the current key version and the sealed key grant of
 * each member.
 */
package app.core;

import java.util.Map;
import java.util.Set;

public final class ChatChannel {
    public final String kind;
    public final Set members;
    public final long keyVersion;
    public final Map keys;

    public ChatChannel(String kind, Set members, long keyVersion, Map keys) {
        this.kind = kind;
        this.members = members;
        this.keyVersion = keyVersion;
        this.keys = keys;
    }
}
