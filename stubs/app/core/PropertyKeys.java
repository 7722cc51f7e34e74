/*
 * Stand-in for the delegated-property table of Compose UI's semantics extensions
 * ($$delegatedProperties): the semantics keys in declaration order.
 */
package app.core;

public final class PropertyKeys {
    public static final PropertyKey[] all = {SemanticsPropertyKeys.TestTagsAsResourceIdKey};

    private PropertyKeys() {
    }
}
