/*
 * Stand-in for the legacy text field state's callbacks in Compose foundation (ViewModelState's handlers),
 * told apart by kind: 1 onValueChange (a new TextFieldValue from the field), 2 onAutofillValueChange
 * (the same, after autofill), 3 onImeActionPerformed (an IME action, an int).
 */
package app.core;

public final class KeyboardCallback implements CompletionHandler {
    public final ViewModelState state;
    public final int kind;

    public KeyboardCallback(ViewModelState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object transform(Object input) {
        ViewModelState state = this.state;
        switch (kind) {
            case 1:
                TextFieldValue value = (TextFieldValue) input;
                // A change of text (not only of selection) leaves handle mode and ends the autofill
                // highlight, unless this change is the autofill itself.
                if (state.context == null || !value.getText().equals(state.context.text)) {
                    state.phaseState.setValue(Phase.None);
                    if ((Boolean) state.scrollingState.getValue()) {
                        state.scrollingState.setValue(Boolean.FALSE);
                    } else {
                        state.draggingState.setValue(Boolean.FALSE);
                    }
                }
                state.setStartOffset(TextRange.ZERO);
                state.setEndOffset(TextRange.ZERO);
                state.callback.transform(value);
                state.settings.invalidate();
                break;
            case 2:
                state.scrollingState.setValue(Boolean.TRUE);
                state.draggingState.setValue(Boolean.TRUE);
                state.firstHandler.transform(input);
                break;
            default:
                state.gestureDetector.runAction((Integer) input);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
