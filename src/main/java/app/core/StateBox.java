/*
 * A mutable state cell that starts empty (null): the composer bar's text, focus and menu flags
 * and the two slots of a ChatStore. Reads and writes go through a snapshot state, so composables
 * that read it recompose when it is set.
 */
package app.core;

public final class StateBox implements MutableState {
    private final ParcelableMutableState state = new ParcelableMutableState(null, SnapshotMutationPolicy.STRUCTURAL);

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }
}
