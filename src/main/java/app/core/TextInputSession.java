/*
 * Connects an editable text field to Android's InputMethodManager. The lifecycle callbacks (draw,
 * reset, clear, finish, release) only record state and queue InputCommands in opQueue, and at most
 * one pending LinksMessageLink is posted to the Choreographer-backed dispatcher to run them. swap
 * pushes each new EditingValue to the InputSession objects held weakly in sessionRefs. It then
 * either sends a selection update, sends extracted text, or restarts input. layout stores the
 * current geometry in recordingState under its lock, and swap clears it again.
 */
package app.core;

import android.graphics.Rect;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TextInputSession implements PhaseCallbacks {
    public final View view;
    public final AssistantService connector;
    public final Dispatcher dispatcher;

    public CompletionHandler onImeAction;
    public CompletionHandler onKeyboardAction;
    public EditingValue textFieldValue;
    public InputOptions imeOptions;

    /**
     * Holds WeakReferences to InputSession objects; entries whose session has been collected are
     * skipped but never removed.
     */
    public final ArrayList sessionRefs;

    public boolean inputStarted;

    public Rect cursorRect;

    public final LazyValue inputMethodManager;

    public final RecordingState recordingState;
    public final CommandQueue opQueue;

    /**
     * Non-null while a dispatch is already posted, so enqueueCommand schedules only one update
     * however many commands arrive before it runs.
     */
    public LinksMessageLink pendingUpdate;

    public TextInputSession(View view, ViewConfig viewConfig) {
        AssistantService service = new AssistantService(view);
        Choreographer choreographer = Choreographer.getInstance();
        Dispatcher dispatcher = new Dispatcher(choreographer);
        this.view = view;
        this.connector = service;
        this.dispatcher = dispatcher;
        onImeAction = Defaults.INITIAL_EDIT_HANDLER;
        onKeyboardAction = Defaults.INITIAL_ACTION_HANDLER;
        // Starts with empty text and an empty selection until draw supplies the field's value.
        textFieldValue = new EditingValue(4, PackedRange.EMPTY, "");
        imeOptions = InputOptions.DEFAULT;
        sessionRefs = new ArrayList();
        LazyInit lazyInit = new LazyInit(22, this);
        inputMethodManager = JsonFieldReader.lazyOf(LazyMode.NONE, lazyInit);
        recordingState = new RecordingState(viewConfig, connector);
        // Command buffer with room for 16 commands at the start.
        opQueue = new CommandQueue(0, new InputCommand[16]);
    }

    @Override
    public final void reset() {
        enqueueCommand(InputCommand.StartInput);
    }

    @Override
    public final void setTarget(RectBounds rect) {
        Rect r = new Rect(AppSupport.toPixel(rect.left), AppSupport.toPixel(rect.top), AppSupport.toPixel(rect.right), AppSupport.toPixel(rect.bottom));
        cursorRect = r;
        // The field is scrolled into view only when no input session is registered. A copy is
        // passed, so the stored cursorRect keeps its coordinates whatever requestRectangleOnScreen
        // does with the rect.
        if (sessionRefs.isEmpty() && r != null) {
            r = new Rect(r);
            view.requestRectangleOnScreen(r);
        }
    }

    @Override
    public final void swap(EditingValue oldValue, EditingValue newValue) {
        boolean selectionChanged;
        // Compares against the value held before this swap: a change in the selection or the
        // composition range counts as a change.
        if (PackedRange.equalRanges(textFieldValue.selection, newValue.selection) && Equality.areEqual(textFieldValue.composition, newValue.composition)) {
            selectionChanged = false;
        } else {
            selectionChanged = true;
        }
        textFieldValue = newValue;
        for (int i = 0; i < sessionRefs.size(); i++) {
            InputSession s = (InputSession) ((WeakReference) sessionRefs.get(i)).get();
            if (s != null) {
                s.currentValue = newValue;
            }
        }
        // Cached layout data belongs to the old value and is cleared under the same lock that
        // layout uses; the next layout call fills it again.
        synchronized (recordingState.lock) {
            recordingState.value = null;
            recordingState.offsetMapping = null;
            recordingState.layoutResult = null;
            recordingState.innerBounds = StateDefaults.CLEARED;
            recordingState.decorationBounds = null;
            recordingState.fieldBounds = null;
        }
        // Same value as before: the IME only hears about it when the selection or composition
        // moved, with -1 for both composition ends when there is none.
        if (Equality.areEqual(oldValue, newValue)) {
            if (selectionChanged) {
                AssistantService assistantService = connector;
                int selectionStart = PackedRange.start(newValue.selection);
                int selectionEnd = PackedRange.end(newValue.selection);
                PackedRange composition = textFieldValue.composition;
                int compositionEnd = -1;
                int compositionStart;
                if (composition != null) {
                    compositionStart = PackedRange.start(composition.packed);
                } else {
                    compositionStart = -1;
                }
                PackedRange composition2 = textFieldValue.composition;
                if (composition2 != null) {
                    compositionEnd = PackedRange.end(composition2.packed);
                }
                ((InputMethodManager) ((LazyValue) assistantService.secondary).getValue()).updateSelection((View) assistantService.primary, selectionStart, selectionEnd, compositionStart, compositionEnd);
                return;
            }
            return;
        }
        // Incremental updates are used when there was no old value, or the text is unchanged and
        // either the selection moved or the composition is unchanged. Any other change goes to
        // restartInput: a text edit, or a composition change with the selection unchanged.
        if (oldValue == null
                || (Equality.areEqual(oldValue.content.text, newValue.content.text)
                && (!PackedRange.equalRanges(oldValue.selection, newValue.selection)
                || Equality.areEqual(oldValue.composition, newValue.composition)))) {
            for (int i3 = 0; i3 < sessionRefs.size(); i3++) {
                InputSession session = (InputSession) ((WeakReference) sessionRefs.get(i3)).get();
                if (session != null) {
                    EditingValue value = textFieldValue;
                    AssistantService assistantService2 = connector;
                    // Only sessions marked active receive the value, with extracted text sent just
                    // when that session asked for it.
                    if (session.active) {
                        session.currentValue = value;
                        if (session.extractedTextRequested) {
                            ((InputMethodManager) ((LazyValue) assistantService2.secondary).getValue()).updateExtractedText((View) assistantService2.primary, session.extractedTextToken, ComposeUi.toExtractedText(value));
                        }
                        PackedRange composition3 = value.composition;
                        long selection = value.selection;
                        int compStart = composition3 != null ? PackedRange.start(composition3.packed) : -1;
                        int compEnd = composition3 != null ? PackedRange.end(composition3.packed) : -1;
                        int selStart = PackedRange.start(selection);
                        int selEnd = PackedRange.end(selection);
                        ((InputMethodManager) ((LazyValue) assistantService2.secondary).getValue()).updateSelection((View) assistantService2.primary, selStart, selEnd, compStart, compEnd);
                    }
                }
            }
            return;
        }
        AssistantService assistantService3 = connector;
        ((InputMethodManager) ((LazyValue) assistantService3.secondary).getValue()).restartInput((View) assistantService3.primary);
    }

    @Override
    public final void draw(EditingValue value, InputOptions imeOptions, EditCallback onEditCommand, KeyboardCallback onImeActionPerformed) {
        // Input state and both callbacks are replaced before StartInput is queued, so the queued
        // command sees the new value and options.
        inputStarted = true;
        textFieldValue = value;
        this.imeOptions = imeOptions;
        onImeAction = onEditCommand;
        onKeyboardAction = onImeActionPerformed;
        enqueueCommand(InputCommand.StartInput);
    }

    @Override
    public final void clear() {
        enqueueCommand(InputCommand.ShowKeyboard);
    }

    @Override
    public final void layout(EditingValue value, IndexMapper offsetMap, ScopeHolder textLayoutResult, ChatOpenAction innerTextFieldBounds, RectBounds decorationBoxBounds, RectBounds textFieldBounds) {
        RecordingState recordingState2 = recordingState;
        synchronized (recordingState2.lock) {
            recordingState2.value = value;
            recordingState2.offsetMapping = offsetMap;
            recordingState2.layoutResult = textLayoutResult;
            recordingState2.innerBounds = innerTextFieldBounds;
            recordingState2.decorationBounds = decorationBoxBounds;
            recordingState2.fieldBounds = textFieldBounds;
            // Geometry is sent at once when an update was requested or monitoring is on; otherwise
            // it is only stored.
            if (recordingState2.updateRequested || recordingState2.monitoring) {
                recordingState2.sendUpdate();
            }
        }
    }

    @Override
    public final void finish() {
        enqueueCommand(InputCommand.HideKeyboard);
    }

    @Override
    public final void release() {
        inputStarted = false;
        // The stopped handlers replace the field's callbacks, so late IME events no longer reach
        // the released field.
        onImeAction = Defaults.STOPPED_EDIT_HANDLER;
        onKeyboardAction = Defaults.STOPPED_ACTION_HANDLER;
        cursorRect = null;
        enqueueCommand(InputCommand.StopInput);
    }

    public final void enqueueCommand(InputCommand command) {
        // Commands build up in opQueue until the posted update runs, and each command goes through
        // the same single dispatch.
        opQueue.add(command);
        if (pendingUpdate != null) {
            return;
        }
        LinksMessageLink update = new LinksMessageLink(13, this);
        dispatcher.execute(update);
        pendingUpdate = update;
    }
}
