/*
 * Stands in for Compose foundation's text field selection state as the pointer-input coroutines
 * see it: pointerState holds whether a pointer event that is not idle is in progress (ParentSyncJob
 * rewrites it on every Initial-pass event), and the handle that a handle or cursor drag moves,
 * with the position it is dragged to (updateHandle, also called apply and updateHandlePosition);
 * the field's value (editState), its text layout (layoutHolder) and its haptic feedback, through
 * which a cursor drag moves the cursor (currentValue, applyValue).
 */
package app.core;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.functions.Function2;

public class FlowOwner {
    @SuppressWarnings("unchecked")
    public final androidx.compose.runtime.MutableState<Boolean> pointerState = StateFactory.create(Boolean.FALSE);
    // What started the drag of a selection handle or the cursor (an InteractionMode).
    @SuppressWarnings("unchecked")
    public final androidx.compose.runtime.MutableState<InteractionMode> mode = StateFactory.create(InteractionMode.None);
    // The handle being dragged (a SelectionAnchor: a selection end or the cursor; null when none)
    // and the pointer position that drags it (a packed offset).
    @SuppressWarnings("unchecked")
    public final androidx.compose.runtime.MutableState<Object> draggingHandle = StateFactory.create(null);
    @SuppressWarnings("unchecked")
    public final androidx.compose.runtime.MutableState<Long> handleDragPosition = StateFactory.create(0L);

    public final EditState editState = new EditState();
    // The same value as the context menu reads it, the toolbar that menu shows on (none until the
    // field gives one) and whether the field takes edits.
    public final EditorState textState = new EditorState(editState);
    public TextToolbar toolbar;
    public boolean editable = true;
    public final TextLayoutHolder layoutHolder = new TextLayoutHolder();
    // The window's haptic feedback; null where the field has none.
    public AttachmentList feedback;

    public final boolean isEditable() {
        return editable;
    }

    /** handleDragPosition: where the dragged handle stands (a packed offset). */
    public final long handleOffset() {
        return handleDragPosition.getValue();
    }

    /** The text offset under the dragged handle, or -1 while the field has no layout. */
    public final int currentValue() {
        Measure layout = layoutHolder.currentLayout();
        return layout == null ? -1 : layout.paragraph.offsetAt(handleOffset());
    }

    /** placeCursorBeforeCharAt: puts the cursor at offset; false if it stands there already. */
    public final boolean applyValue(int offset) {
        long cursor = TextRange.pack(offset, offset);
        if (offset < 0 || editState.value().selection == cursor) {
            return false;
        }
        editState.select(cursor);
        return true;
    }

    /**
     * updateSelection: the selection from start to end in value's text, as mode adjusts it for the
     * dragged handle (the start one if isStartHandle).
     */
    public final long adjustSelection(TextFieldValue value, int start, int end, boolean isStartHandle, SelectionModes mode,
            boolean allowPreviousSelectionCollapsed, boolean isStartOfSelection) {
        return mode.adjust(value.getText().length(), TextRange.pack(start, end), isStartHandle);
    }

    /** updateHandleDragging: handle is now dragged, at position. */
    public final void updateHandle(Object handle, long position) {
        draggingHandle.setValue(handle);
        handleDragPosition.setValue(position);
    }

    public final void apply(Object handle, long position) {
        updateHandle(handle, position);
    }

    public final void updateHandlePosition(Object handle, long position) {
        updateHandle(handle, position);
    }

    /**
     * detectCursorHandleDragGestures, in the compiled form that SuspendContinuation4 re-enters:
     * each drag of the cursor handle starts where the cursor stands (stateA) and moves it by the
     * distance dragged so far (stateB, ComposeContentFunction 23); the dragged handle is cleared
     * when a drag ends, is cancelled, or the loop stops.
     */
    public final Object process(Object scope, kotlin.coroutines.Continuation continuation) {
        SuspendContinuation4 frame;
        if (continuation instanceof SuspendContinuation4 && (((SuspendContinuation4) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation4) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation4(this, continuation);
        }
        if (frame.label != 0) {
            clearHandle();
            Results.throwOnFailure(frame.result);
            return kotlin.Unit.INSTANCE;
        }
        LongRef start = frame.stateA = new LongRef();
        LongRef total = frame.stateB = new LongRef();
        ContentFunction onStart = (down, drag, overSlop) -> {
            start.element = resolve(true);
            total.element = 0L;
            updateHandle(SelectionAnchor.Cursor, start.element);
            return kotlin.Unit.INSTANCE;
        };
        DragGestureHandler gesture = new DragGestureHandler(() -> Boolean.TRUE, new LongRef(), null, onStart,
                new ComposeContentFunction(23, total, this, start), () -> clearHandle(), up -> clearHandle(), null);
        frame.label = 1;
        Object result;
        try {
            result = GestureLoops.awaitEachGesture((NamedTypeMarker) scope, gesture, frame);
        } catch (RuntimeException | Error e) {
            clearHandle();
            throw e;
        }
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        clearHandle();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * detectSelectionHandleDragGestures, in the compiled form that ApprovalSuspendContinuation
     * re-enters: each drag of the start or end handle starts where that handle stands (minutesRef,
     * set by ApprovalResponder's default case) and moves it by the distance dragged so far
     * (previousRef); the dragged end follows the pointer while the other keeps its place, and a
     * drag never collapses a range into a caret. The dragged handle is cleared when a drag ends, is
     * cancelled, or the loop stops.
     */
    public final Object resume(Object scope, boolean isStartHandle, kotlin.coroutines.Continuation continuation) {
        ApprovalSuspendContinuation frame;
        if (continuation instanceof ApprovalSuspendContinuation && (((ApprovalSuspendContinuation) continuation).flags & Integer.MIN_VALUE) != 0) {
            frame = (ApprovalSuspendContinuation) continuation;
            frame.flags -= Integer.MIN_VALUE;
        } else {
            frame = new ApprovalSuspendContinuation(this, continuation);
        }
        if (frame.flags != 0) {
            clearHandle();
            Results.throwOnFailure(frame.result);
            return kotlin.Unit.INSTANCE;
        }
        LongRef start = frame.minutesRef = new LongRef();
        LongRef total = frame.previousRef = new LongRef();
        SelectionAnchor handle = frame.anchor = isStartHandle ? SelectionAnchor.SelectionStart : SelectionAnchor.SelectionEnd;
        Transform onStart = new ApprovalResponder(start, this, isStartHandle, handle, total, 2);
        Function2 onDrag = (change, delta) -> {
            total.element = DelayDuration.plus(total.element, ((DelayDuration) delta).value);
            Measure layout = layoutHolder.currentLayout();
            if (layout != null) {
                updateHandlePosition(handle, DelayDuration.plus(start.element, total.element));
                long selection = editState.value().selection;
                int dragged = layout.paragraph.offsetAt(handleOffset());
                long updated = adjustSelection(editState.value(), isStartHandle ? dragged : TextRange.start(selection),
                        isStartHandle ? TextRange.end(selection) : dragged, isStartHandle, SelectionModes.defaultMode, false, false);
                if (TextRange.collapsed(selection) || !TextRange.collapsed(updated)) {
                    editState.select(updated);
                }
            }
            return kotlin.Unit.INSTANCE;
        };
        DragGestureHandler gesture = new DragGestureHandler(() -> Boolean.TRUE, new LongRef(), null,
                (down, drag, overSlop) -> onStart.transform(overSlop), onDrag, () -> clearHandle(), up -> clearHandle(), null);
        frame.flags = 1;
        Object result;
        try {
            result = GestureLoops.awaitEachGesture((NamedTypeMarker) scope, gesture, frame);
        } catch (RuntimeException | Error e) {
            clearHandle();
            throw e;
        }
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        clearHandle();
        return kotlin.Unit.INSTANCE;
    }

    /** clearHandleDragging: no handle is dragged. */
    private Object clearHandle() {
        updateHandle(null, 0L);
        return kotlin.Unit.INSTANCE;
    }

    // The raw offset of the last handle drag step (previousRawDragOffset); -1 when a drag starts.
    public int stage = -1;

    /**
     * getHandlePosition: where the start or end handle stands, at the bottom of the cursor rect of
     * that end of the selection; Offset.Zero while the field has no layout, as in the library.
     */
    public final long resolve(boolean isStartHandle) {
        Measure layout = layoutHolder.currentLayout();
        if (layout == null) {
            return 0L;
        }
        long selection = editState.value().selection;
        qu2 rect = layout.cursorRect(isStartHandle ? TextRange.start(selection) : TextRange.end(selection));
        return IntPacking.packFloats(rect.a, rect.d);
    }
}
