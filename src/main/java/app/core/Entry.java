/*
 * A named item of a remote desktop: a workspace or folder (its id and name), or an entry the desktop
 * holds for one of its requests (the request's id and the payload's fingerprint). Equal when every
 * field is equal, so a held entry can be checked against the desktop's current one.
 */
package app.core;

import java.util.Objects;

public final class Entry {
    public final String id;
    public final String name;
    public final String requestId;
    public final String payload;

    public Entry(String id, String name) {
        this(id, name, null, null);
    }

    public Entry(String id, String name, String requestId, String payload) {
        this.id = id;
        this.name = name;
        this.requestId = requestId;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Entry)) {
            return false;
        }
        Entry entry = (Entry) other;
        return Objects.equals(this.id, entry.id) && Objects.equals(this.name, entry.name)
                && Objects.equals(this.requestId, entry.requestId) && Objects.equals(this.payload, entry.payload);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.name, this.requestId, this.payload);
    }
}
