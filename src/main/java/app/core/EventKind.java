/*
 * The kind of a gateway session event, by its wire name (the event's "kind" field, which
 * AppHelpers.parseSessionEvent matches against ENTRIES). No file names a kind, so none is listed
 * yet, and an event of any kind is refused as unknown.
 */
package app.core;

public enum EventKind {
    ;

    public static final EnumEntryList ENTRIES = new EnumEntryList(values());

    public final String wireName;

    EventKind(String wireName) {
        this.wireName = wireName;
    }
}
