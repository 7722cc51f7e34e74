/*
 * Stand-in for the delegated-property table of Compose UI's semantics extensions
 * ($$delegatedProperties): the semantics keys in declaration order.
 */
package app.core;

import kotlin.reflect.KProperty;

public final class PropertyKeys {
    public static final PropertyKey[] all = {SemanticsPropertyKeys.TestTagsAsResourceIdKey};
    // The same table under the name JsonMapper2 reads it by; its blocks index it only for the
    // property's name, which nothing reads, so the entries stay empty.
    public static final KProperty[] properties = new KProperty[9];
    /** The key DelayRequest 17 stores a Direction under. */
    public static final PropertyKey KEY = new PropertyKey("Direction");

    private PropertyKeys() {
    }

    /**
     * The no-argument mark of JsonMapper2's kind 7 (nothing creates that kind): which property it
     * is the program does not show, so it is kept under its own key.
     */
    public static void applyDefault(PropertyOwner owner) {
        owner.set(DEFAULT_MARK, kotlin.Unit.INSTANCE);
    }

    private static final PropertyKey DEFAULT_MARK = new PropertyKey("DefaultMark");

    /** heading(): the block JsonMapper2's kind 8 gives the app title. */
    public static void applySource(PropertyOwner owner) {
        FieldWriter.write(owner);
    }
}
