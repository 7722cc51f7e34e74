/*
 * Where a dispatch sent to a relay room stands, stored under its key. SENDING is the state of a
 * dispatch that is still being written, so a stored record never reads back as SENDING.
 */
package app.core;

public enum DispatchStatus {
    SENDING("sending"),
    QUEUED("queued"),
    DISPATCHED("dispatched"),
    FAILED("failed"),
    EXPIRED("expired");

    public static final EnumEntryList ENTRIES = new EnumEntryList(values());

    public final String key;

    DispatchStatus(String key) {
        this.key = key;
    }
}
