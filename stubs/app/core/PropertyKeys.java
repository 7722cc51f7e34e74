/*
 * Stand-in for the delegated-property table of Compose UI's semantics extensions
 * ($$delegatedProperties): the semantics keys in declaration order.
 */
package app.core;

public final class PropertyKeys {
    public static final PropertyKey[] all = {SemanticsPropertyKeys.TestTagsAsResourceIdKey};
    /** The key DelayRequest 17 stores a Direction under. */
    public static final PropertyKey KEY = new PropertyKey("Direction");

    private PropertyKeys() {
    }
}
