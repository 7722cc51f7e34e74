/*
 * Stands in for Compose foundation's drag observer of a legacy text field's selection handle (the
 * selection manager's handleDragObserver): from the handle's place when the drag starts, each move
 * puts the dragged end of the selection ([isStart]: its start, else its end) at the text offset
 * under the handle, the other end staying; the handles show while it moves, and the toolbar hides.
 */
package app.core

class HandleDragObserver(private val state: ScreenState, private val isStart: Boolean) : CancelHandler {
    // Where the handle stood when the drag started, and how far it has been dragged since.
    private var begin = 0L
    private var total = 0L

    override fun onDelay(startPoint: Long) {
        val layout = state.layoutState?.getMeasure()
        val selection = state.getTextValue().selection
        begin = if (layout == null) 0L else {
            val rect = layout.cursorRect(if (isStart) TextRange.start(selection) else TextRange.end(selection))
            IntPacking.packFloats(rect.a, rect.d)
        }
        total = 0L
        state.updateState(false)
    }

    override fun onDrag(delta: Long) {
        total = IntPacking.packFloats(IntPacking.highFloat(total) + IntPacking.highFloat(delta), IntPacking.lowFloat(total) + IntPacking.lowFloat(delta))
        val layout = state.layoutState?.getMeasure() ?: return
        val position = IntPacking.packFloats(IntPacking.highFloat(begin) + IntPacking.highFloat(total), IntPacking.lowFloat(begin) + IntPacking.lowFloat(total))
        val offset = layout.paragraph.offsetAt(position)
        val value = state.getTextValue()
        val selection = value.selection
        val updated = if (isStart) TextRange.pack(offset, TextRange.end(selection)) else TextRange.pack(TextRange.start(selection), offset)
        // A drag never collapses a range into a caret.
        if (updated != selection && (TextRange.collapsed(selection) || !TextRange.collapsed(updated))) {
            state.onValueChange(ScreenState.createValue(value.getText(), androidx.compose.ui.text.TextRange(updated)))
        }
        state.updateState(false)
    }

    override fun onConfirm() {
        state.updateState(true)
    }

    override fun onCancel() {
    }
}
