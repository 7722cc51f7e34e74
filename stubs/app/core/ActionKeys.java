/*
 * Stands in for Compose's SemanticsActions keys that the app sets.
 */
package app.core;

public final class ActionKeys {
    public static final PropertyKey dismiss = new PropertyKey("Dismiss");
    public static final PropertyKey expand = new PropertyKey("Expand");
    public static final PropertyKey collapse = new PropertyKey("Collapse");

    private ActionKeys() {
    }
}
