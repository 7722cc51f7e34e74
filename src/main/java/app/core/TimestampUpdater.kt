/*
 * Copies the selected text to the clipboard, if there is one. When notifyOnChange is set, it also
 * collapses the selection to its end and clears the handle state.
 */
package app.core

class TimestampUpdater(
    private val owner: ScreenState,
    private val notifyOnChange: Boolean,
) {
    suspend operator fun invoke() {
        // With nothing selected there is nothing to copy, so neither step runs.
        if (owner.value.selection.collapsed) return
        val clipboard = owner.clipboard
        if (clipboard != null) {
            (clipboard as PlatformClipboard).setClipEntry(toClipEntry(selectedText(owner.value)))
        }
        if (notifyOnChange) {
            val end = owner.value.selection.end
            // For example, a selection from 3 to 8 becomes the empty range 8 to 8.
            val newValue = ScreenState.createValue(owner.value.text, textRangeOf(end, end))
            owner.onValueChange(newValue)
            owner.lastSelection = newValue.selection
            owner.updateHandleState(HandleState.None)
        }
    }
}
