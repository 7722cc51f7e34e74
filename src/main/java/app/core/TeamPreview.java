/*
 * A channel as the channel list shows it: id, title (also read as name), kind, key version and the
 * member device ids.
 */
package app.core;

import java.util.Collection;

public final class TeamPreview {
    public final String id;
    public final String title;
    public final String name;
    public final String kind;
    public final int keyVersion;
    public final Collection<String> members;

    public TeamPreview(String id, String title, String kind, int keyVersion, Collection members) {
        this.id = id;
        this.title = title;
        this.name = title;
        this.kind = kind;
        this.keyVersion = keyVersion;
        this.members = members;
    }
}
