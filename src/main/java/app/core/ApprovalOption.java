/*
 * An answer that an approval request offers; wireValue is its name in the request JSON.
 */
package app.core;

public enum ApprovalOption {
    ACCEPT("accept"),
    ACCEPT_FOR_SESSION("accept_for_session"),
    DECLINE("decline"),
    CANCEL("cancel");

    public static final EnumEntryList ENTRIES = new EnumEntryList(values());

    public final String wireValue;

    ApprovalOption(String wireValue) {
        this.wireValue = wireValue;
    }
}
