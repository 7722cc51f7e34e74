/*
 * The selection of a text field as its handles, menu and gestures work on it: the field's value
 * and the value before the last selection change, the change handler that the field gave, the
 * field's layout state (which also holds the handle shown), the offset mapping of its visual
 * transformation, the clipboard and text toolbar, and whether the field is editable.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange as Range
import androidx.compose.ui.text.input.TextFieldValue as FieldText

class ScreenState {
    /** Hands a new value to the field. */
    fun interface Controller {
        fun update(value: TextFieldValue)
    }

    @JvmField var controller: Controller = Controller { }
    // The value before the last selection change.
    @JvmField var textFieldValue: TextFieldValue = TextFieldValue("", 0L)
    private var current: TextFieldValue = textFieldValue
    // The current selection, boxed; null until the field gives its value.
    @JvmField var selection: TextRange? = null
    @JvmField var layoutState: ViewModelState? = null
    @JvmField var indexMapper: IndexMapper = IDENTITY
    @JvmField var clipboard: Any? = null
    @JvmField var toolbar: TextToolbar? = null
    @JvmField val editable: MutableState<Boolean> = mutableStateOf(true)
    // Set while the field takes no selection changes.
    @JvmField var isBusy = false
    @JvmField var cursor: CursorPosition? = null
    // What the field runs when its autofill entry is chosen.
    @JvmField var callback: Supplier2? = null
    // The selection that the last copy or drag left.
    var lastSelection: Range = Range(0L)

    val value: FieldText get() = FieldText(current)

    fun getTextValue(): TextFieldValue = current

    fun currentField(): TextFieldValue = current

    fun currentText(): DensityScale = current.annotated

    /** The field's current value, as the field gives it on each composition. */
    fun setTextValue(value: TextFieldValue) {
        current = value
        selection = TextRange(value.selection)
    }

    fun onValueChange(value: FieldText) = controller.update(value.value)

    fun updateHandleState(state: HandleState) {
        layoutState?.phaseState?.setValue(state)
    }

    /** Shows the selection's handles; without the toolbar, a toolbar that is up goes away. */
    fun updateState(showToolbar: Boolean) {
        updateHandleState(Phase.Selection)
        if (!showToolbar) hideToolbar()
    }

    /** Ends the selection: the cursor goes to its end, and no handle or toolbar is left. */
    fun cancel(position: Any?) {
        val range = Range(current.selection)
        if (!range.collapsed) {
            val end = range.max
            onValueChange(createValue(current.getText(), Range(end, end)))
        }
        updateHandleState(Phase.None)
        hideToolbar()
    }

    /** The field is gone: its toolbar goes too. */
    fun release() = hideToolbar()

    /**
     * Where the start or end handle stands: the x of its end of the selection and the bottom of that
     * offset's line, packed as an Offset; unspecified while the field has no layout.
     */
    fun getHandlePosition(isStart: Boolean): Long {
        val layout = layoutState?.getMeasure()?.value ?: return 0x7FC000007FC00000L
        val selection = current.selection
        val offset = indexMapper.toIndex(if (isStart) (selection shr 32).toInt() else selection.toInt())
        return PeopleButtons.getCursorOffsetPair(layout, offset, isStart, false)
    }

    private fun hideToolbar() {
        val bar = toolbar ?: return
        bar.actionMode?.finish()
        bar.actionMode = null
    }

    companion object {
        private val IDENTITY = object : IndexMapper {
            override fun toIndex(n: Int): Int = n

            override fun toCount(n: Int): Int = n
        }

        @JvmStatic
        fun sliceText(text: DensityScale, selection: Long): TextFieldValue = TextFieldValue(text, selection, null)

        fun createValue(text: String, selection: Range): FieldText = FieldText(TextFieldValue(text, selection.packedValue))
    }
}

/** Which of a text field's handles shows: none, the selection's two, or the cursor's. */
enum class Phase { None, Selection, Cursor }

typealias HandleState = Phase

/** The system clipboard, as a text field copies to it. */
typealias PlatformClipboard = ClipboardHandle

fun ClipboardHandle.setClipEntry(entry: ClipData) {
    context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(entry)
}

fun toClipEntry(text: String): ClipData = ClipData.newPlainText("text", text)

/** The selected part of the value's text. */
fun selectedText(value: FieldText): String = value.text.substring(value.selection.min, value.selection.max)

fun textRangeOf(start: Int, end: Int): Range = Range(start, end)
