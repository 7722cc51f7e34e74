/*
 * Keys of flag properties that a node's semantics set.
 */
package app.core;

public final class PropertyFlags {
    public final static String enabled = "Enabled";

    private PropertyFlags() {
    }
}
