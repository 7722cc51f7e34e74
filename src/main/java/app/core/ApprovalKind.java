/*
 * What an approval request asks to allow; wireValue is its name in the request JSON.
 */
package app.core;

public enum ApprovalKind {
    COMMAND("command"),
    FILE_CHANGE("file_change"),
    NETWORK("network"),
    TOOL("tool");

    public static final EnumEntryList ENTRIES = new EnumEntryList(values());

    public final String wireValue;

    ApprovalKind(String wireValue) {
        this.wireValue = wireValue;
    }
}
