/*
 * The Compose runtime's mutableStateOf (structural equality) under the name some callers use.
 */
package app.core;

public final class StateFactory {
    private StateFactory() {
    }

    public static MutableState create(Object value) {
        return new ParcelableMutableState(value, SnapshotMutationPolicy.STRUCTURAL);
    }

    public static MutableState stateOf(Object value) {
        return create(value);
    }
}
