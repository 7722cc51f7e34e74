/*
 * Function-reference adapter whose transform body depends on kind. Kind 0 takes a string and swaps
 * it into the CacheKeeper's draft flow, but only while the receiver is enabled and its form still
 * equals a freshly built DraftState. Any other kind handles a key event for a KeyInputState. Typed
 * characters become a commit-text command, and other mapped keys run as editing commands on a
 * buffer. The boolean result says whether the event was consumed.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import android.view.KeyEvent;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class KeyEventLambda extends FunctionReferenceImpl implements Transform {
    /**
     * Selects the branch: 0 for the draft-text update, any other value for key handling.
     */
    public final int kind;

    public KeyEventLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object transform(Object value) {
        int selector = this.kind;
        Object target = this.receiver;
        switch (selector) {
            case 0: {
                String text = (String) value;
                CacheKeeper cache = (CacheKeeper) target;
                // The form state is compared with a new DraftState(null, null, 31), so the draft
                // is only overwritten while the form is still in that state.
                if (cache.isEnabled() && Objects2.areEqual(cache.form.state.getValue(), new DraftState(null, null, 31))) {
                    MutableStateFlow flow = cache.draft;
                    Object current;
                    // retry until the update is applied atomically
                    while (!flow.compareAndSet(current = flow.getValue(), DraftState.copy((DraftState) current, null, new DraftText(text, null), null, 27))) {
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                KeyEvent event = ((KeyEventWrapper) value).event;
                KeyInputState state = (KeyInputState) target;
                CompositionHolder holder = state.composition;
                boolean allowRepeat = state.editable;
                boolean printable = CollabUtilsKt.isTypedEvent(event);
                boolean consumed = true;
                CommitTextCommand textEvent;
                Integer codePoint;
                // A code point is looked up only for typed events; a null mapping leaves textEvent
                // null and falls through to the command path.
                if (printable && (codePoint = state.keyMapping.codePointOf(event)) != null) {
                    int cp = codePoint.intValue();
                    String typed = new StringBuilder().appendCodePoint(cp).toString();
                    textEvent = new CommitTextCommand(typed, 1);
                } else {
                    textEvent = null;
                }
                if (textEvent != null) {
                    // On a field that is not editable, a typed character is not applied and is
                    // reported as not consumed.
                    if (allowRepeat) {
                        state.apply(Objects2.listOf(textEvent));
                        holder.pending = null;
                    } else {
                        consumed = false;
                    }
                }
                else if (ColorUtils.keyEventType(event) == 2) {
                    KeyCommand stroke = ColorUtils.KEY_COMMANDS.map(event);
                    // A command whose editsText is false runs even when the field is not editable;
                    // a text-editing command needs an editable field.
                    if (stroke != null && (!stroke.editsText || allowRepeat)) {
                        Holder flag = new Holder();
                        flag.value = true;
                        EditCallback edit = new EditCallback(1, stroke, state, flag);
                        TextFieldValue fieldValue;
                        // The buffer starts from the current value, offset mapping, layout and
                        // composition holder, so the command works on the field's present text and
                        // selection.
                        EditingBuffer session = new EditingBuffer(fieldValue = state.value, state.offsetMapping, state.layoutHolder.current(), holder);
                        edit.apply(session);
                        boolean sameRange = TextRange.areEqual(session.selection, fieldValue.selection);
                        DensityScale scale = session.text;
                        // onValueChange fires only when the command moved the selection or changed
                        // the text; the copy keeps fieldValue's other parts.
                        if (!sameRange || !Objects2.areEqual(scale, fieldValue.text)) {
                            state.onValueChange.invoke(TextFieldValue.copy(fieldValue, scale, session.selection, 4));
                        }
                        // The undo state is marked changed for every command that ran, even when
                        // text and selection stayed the same.
                        state.undoState.changed = true;
                        // The flag starts true and is handed to the EditCallback, so its final
                        // value, not a fixed true, is what gets returned.
                        consumed = flag.value;
                    } else {
                        consumed = false;
                    }
                } else {
                    consumed = false;
                }
                return consumed;
            }
        }
    }
}
