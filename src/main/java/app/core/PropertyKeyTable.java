/*
 * Keys of value properties that a node's semantics set.
 */
package app.core;

public final class PropertyKeyTable {
    public final static String styleKey = "Style";

    private PropertyKeyTable() {
    }
}
