/*
 * Reacts to a field's focus changes. When the reported focus differs from the stored enabled flag,
 * it stores the new focus, then either opens an input session (field editable and not read-only)
 * or ends the session. On gaining focus with a known layout result, it launches a task on the
 * captured scope. On losing focus, it cancels screenState. Calls whose focus already matches the
 * stored flag do nothing.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

public final class VisibilityChangeHandler implements Invokable1 {

    public final ViewModelState state;
    public final boolean editable;
    public final boolean readOnly;
    public final InputSessionService inputService;
    public final FieldValue value;
    public final InputOptions options;
    public final IndexMapper indexMapper;
    public final ScreenState screenState;
    public final CoroutineScope scope;
    public final ViewRequester viewRequester;

    public VisibilityChangeHandler(ViewModelState viewModelState, boolean editable, boolean readOnly, InputSessionService inputService, FieldValue fieldValue, InputOptions inputOptions, IndexMapper indexMapper, ScreenState screenState, CoroutineScope coroutineScope2, ViewRequester viewRequester) {
        this.state = viewModelState;
        this.editable = editable;
        this.readOnly = readOnly;
        this.inputService = inputService;
        this.value = fieldValue;
        this.options = inputOptions;
        this.indexMapper = indexMapper;
        this.screenState = screenState;
        this.scope = coroutineScope2;
        this.viewRequester = viewRequester;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusInfo focus = (FocusInfo) obj;
        ViewModelState viewModelState = this.state;
        boolean wasEnabled = viewModelState.isEnabled();
        boolean focused = focus.isFocused();
        UnitValue unitValue = UnitValue.INSTANCE;
        // Repeated callbacks with an unchanged focus return straight away, so a session is never
        // started twice for one focus change.
        if (wasEnabled != focused) {
            boolean nowFocused = focus.isFocused();
            // The flag is written before isEnabled is read again, so the session decision below
            // sees the new focus.
            viewModelState.enabledState.setValue(nowFocused);
            boolean enabled = viewModelState.isEnabled();
            FieldValue fieldValue = this.value;
            IndexMapper mapper = this.indexMapper;
            // An input session is only opened for an editable, writable field
            if (enabled && this.editable && !this.readOnly) {
                Equality.startSession(this.inputService, viewModelState, fieldValue, this.options, mapper);
            } else {
                Equality.endSession(viewModelState);
            }
            if (focus.isFocused()) {
                Measure measure = viewModelState.getMeasure();
                // With no measured layout yet, no task is launched on focus gain.
                if (measure != null) {
                    SuspendTask2 task = new SuspendTask2(this.viewRequester, fieldValue, viewModelState, measure, mapper, null, 7);
                    Coroutines.launch(this.scope, null, null, task, 3);
                }
            }
            if (!focus.isFocused()) {
                // Any focus loss that changes the flag cancels screenState, passing null as the
                // cause.
                this.screenState.cancel(null);
            }
        }
        return unitValue;
    }
}
