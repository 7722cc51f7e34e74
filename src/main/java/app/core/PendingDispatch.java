/*
 * A dispatch waiting to go to a relay room: who sends it to which target, and its encoded JSON
 * payload with the options the sender chose.
 */
package app.core;

import java.util.ArrayList;
import kotlinx.serialization.json.JsonObject;

public final class PendingDispatch {
    public final String id;
    public final DispatchKind kind;
    public final String sender;
    public final String displayName;
    public final String target;
    public final String source;
    public final String origin;
    public final byte[] payload;
    public final JsonObject options;
    public final String summary;
    public final String preview;
    public final String note;
    public final Boolean silent;
    public final Boolean pinned;
    public final ArrayList attachments;

    public PendingDispatch(String id, DispatchKind kind, String sender, String displayName, String target, String source,
            String origin, byte[] payload, JsonObject options, String summary, String preview, String note, Boolean silent,
            Boolean pinned, ArrayList attachments) {
        this.id = id;
        this.kind = kind;
        this.sender = sender;
        this.displayName = displayName;
        this.target = target;
        this.source = source;
        this.origin = origin;
        this.payload = payload;
        this.options = options;
        this.summary = summary;
        this.preview = preview;
        this.note = note;
        this.silent = silent;
        this.pinned = pinned;
        this.attachments = attachments;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final JsonObject getOptions() {
        return options;
    }

    public final String getSummary() {
        return summary;
    }

    public final String getPreview() {
        return preview;
    }

    public final String getNote() {
        return note;
    }

    public final Boolean getSilent() {
        return silent;
    }

    public final Boolean getPinned() {
        return pinned;
    }

    public final ArrayList getAttachments() {
        return attachments;
    }
}
