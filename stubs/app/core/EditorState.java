/*
 * Stands in for the text field state that Compose foundation's text field selection state
 * (FlowOwner.textState) shows its context menu over: current() is the value the field shows.
 */
package app.core;

public final class EditorState {
    private final EditState state;

    public EditorState(EditState state) {
        this.state = state;
    }

    public TextFieldValue current() {
        return state.value();
    }
}
