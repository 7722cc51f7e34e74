/*
 * State of the screen host that outlives recompositions: the message the host shows at its bottom
 * edge, if any.
 */
package app.core;

public final class HostState {
    public final ParcelableMutableState message = new ParcelableMutableState(null, SnapshotMutationPolicy.STRUCTURAL);
}
