/*
 * Where a command sent to a remote desktop stands: not yet known, queued on the server,
 * dispatched to the desktop, applied there, or expired unapplied. kind is the state as stored and
 * sent; queued and dispatched commands are still active.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum CommandState {
    UNKNOWN("unknown", false),
    QUEUED("queued", true),
    DISPATCHED("dispatched", true),
    APPLIED("applied", false),
    EXPIRED("expired", false);

    private static final List<CommandState> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    private final String kind;
    private final boolean active;

    CommandState(String kind, boolean active) {
        this.kind = kind;
        this.active = active;
    }

    public static List<CommandState> getEntries() {
        return ENTRIES;
    }

    public String getKind() {
        return kind;
    }

    public boolean isActive() {
        return active;
    }
}
