/*
 * Stand-in for Compose UI's TextFieldValue as Kotlin code reads it: a view of the Java side's
 * value (app.core.TextFieldValue) with the text, its annotated form and the selection as a range.
 */
package androidx.compose.ui.text.input

import androidx.compose.ui.text.TextRange
import app.core.DensityScale

@JvmInline
value class TextFieldValue(val value: app.core.TextFieldValue) {
    val annotatedString: DensityScale get() = value.annotated

    val text: String get() = value.getText()

    val selection: TextRange get() = TextRange(value.selection)
}
