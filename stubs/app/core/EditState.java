/*
 * Stands in for Compose foundation's TransformedTextFieldState as the text field selection state
 * (FlowOwner) edits it: the field's value (text and selection), kept in a state, and the selection
 * change that a handle or cursor drag makes. It is the FieldState that the field's nodes hold.
 */
package app.core;

public final class EditState implements FieldState {
    @SuppressWarnings("unchecked")
    public final androidx.compose.runtime.MutableState<TextFieldValue> state =
            StateFactory.create(new TextFieldValue(new DensityScale(""), 0L, null));

    public final TextFieldValue value() {
        return state.getValue();
    }

    /** Selects the packed range (start in the high 32 bits, end in the low) in the same text. */
    public final void select(long selection) {
        TextFieldValue current = state.getValue();
        state.setValue(new TextFieldValue(current.annotated, selection, null));
    }
}
