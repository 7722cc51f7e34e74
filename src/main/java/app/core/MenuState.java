/*
 * Whether a context menu shows; an item click closes it.
 */
package app.core;

public final class MenuState {
    public final ParcelableMutableState shown = new ParcelableMutableState(Boolean.FALSE, SnapshotMutationPolicy.STRUCTURAL);

    public final void close() {
        shown.setValue(Boolean.FALSE);
    }
}
