/*
 * Runs one of three actions on a ScreenState chosen by caseId. Case 0 reports whether the state is
 * not busy. Case 1 selects all of the current text: it slices 0 to the text length, gives the
 * result to the controller, stores the new selection as the cursor and in textFieldValue, then
 * calls updateState(true). Any other case runs the state's callback if one is set.
 */
package app.core;

public final class CallbackTask2 implements Supplier2 {
    public final int caseId;
    public final ScreenState state;

    public CallbackTask2(ScreenState state, int caseId) {
        this.caseId = caseId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int caseVal = this.caseId;
        UnitValue value = UnitValue.INSTANCE;
        ScreenState state = this.state;
        switch (caseVal) {
            case 0:
                // The boolean is boxed, since run returns Object.
                return !state.isBusy;
            case 1:
                TextFieldValue sliced = ScreenState.sliceText(state.currentField().annotated, AppUtils.textRange(0, state.currentField().annotated.text.length()));
                state.controller.update(sliced);
                long selection = sliced.selection;
                state.cursor = new CursorPosition(selection);
                state.textFieldValue = TextFieldValue.copy(state.textFieldValue, null, selection, 5);
                state.updateState(true);
                return value;
            default:
                Supplier2 callback = state.callback;
                if (callback != null) {
                    callback.run();
                }
                return value;
        }
    }
}
