/*
 * A chat channel of a team as its created and updated events leave it: id, kind (also read as mode
 * and scope) and name, the member device ids (null for every active member), the sealed channel
 * key per device and the key's version.
 */
package app.core;

import java.util.Map;
import java.util.Set;

public final class ChannelRecord {
    public final String id;
    public final String kind;
    public final String mode;
    public final String scope;
    public String name;
    public Set members;
    public Map keys;
    public int keyVersion;

    public ChannelRecord(String id, String kind, String name) {
        this.id = id;
        this.kind = kind;
        this.mode = kind;
        this.scope = kind;
        this.name = name;
    }
}
