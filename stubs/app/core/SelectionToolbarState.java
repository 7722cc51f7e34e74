/*
 * Stand-in for Compose foundation's SelectionManager of a selection container as its callbacks
 * (StateHandler) drive it: the selection and its handles, the content's bounds and coordinates, the
 * focus (the VisibilityController's visible state: hiding it, as the container's dispose does
 * through CleanupTask 15, releases the selection) and whether the container holds text. Nothing in
 * the program makes a selection container; the stand-in keeps no layouts of selectable text, so
 * placing the handles and the toolbar fails plainly.
 */
package app.core;

public final class SelectionToolbarState extends VisibilityController {
    public final SelectionRegistry registrar = new SelectionRegistry();
    public final ParcelableMutableState startHandle = new ParcelableMutableState(null, SnapshotMutationPolicy.STRUCTURAL);
    public final ParcelableMutableState endHandle = new ParcelableMutableState(null, SnapshotMutationPolicy.STRUCTURAL);
    public final ParcelableMutableState contentBounds = new ParcelableMutableState(null, SnapshotMutationPolicy.STRUCTURAL);
    public final ParcelableMutableState focused = (ParcelableMutableState) visible;
    public final ParcelableMutableState selectionChanged = new ParcelableMutableState(UnitValue.INSTANCE, SnapshotMutationPolicy.NEVER);
    private final ParcelableMutableState selection = new ParcelableMutableState(null, SnapshotMutationPolicy.STRUCTURAL);
    public SampleReader2 coordinates;
    public DelayDuration position;
    public boolean containsText;

    public TextSelectionRange getSelection() {
        return (TextSelectionRange) selection.getValue();
    }

    public void setSelection(TextSelectionRange range) {
        selection.setValue(range);
    }

    public void setContainsText(boolean containsText) {
        this.containsText = containsText;
    }

    /** Drops the selection and what showed it. */
    public void onRelease() {
        registrar.subselections.clear();
        setSelection(null);
        startHandle.setValue(null);
        endHandle.setValue(null);
    }

    @Override
    public void hide() {
        onRelease();
    }

    public void updateHandles() {
        throw new UnsupportedOperationException("selection handles: the stand-in keeps no layouts of selectable text");
    }

    public void updateToolbar() {
        throw new UnsupportedOperationException("the selection toolbar: the stand-in keeps no layouts of selectable text");
    }
}
