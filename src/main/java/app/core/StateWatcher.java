/*
 * Marks a state once the page it watches has loaded (kind 29: the loaded flag becomes true).
 */
package app.core;

public final class StateWatcher implements LoadCallback {
    public final MutableState state;
    public final int kind;

    public StateWatcher(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onLoaded() {
        state.setValue(Boolean.TRUE);
    }
}
