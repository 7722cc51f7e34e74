/*
 * How risky an approval or a shared capability is; key (also wireValue) is its name on the wire.
 */
package app.core;

public enum RiskLevel {
    LOW("low"),
    MEDIUM("medium"),
    HIGH("high"),
    CRITICAL("critical");

    public static final EnumEntryList ENTRIES = new EnumEntryList(values());

    public final String key;
    public final String wireValue;

    RiskLevel(String key) {
        this.key = key;
        this.wireValue = key;
    }
}
