/*
 * The listeners of an effect and whether any is attached.
 */
package app.core;

public final class ListenerHolder {
    public final java.util.ArrayList listeners = new java.util.ArrayList();
    public final ParcelableMutableState attached = new ParcelableMutableState(Boolean.FALSE, SnapshotMutationPolicy.STRUCTURAL);
}
