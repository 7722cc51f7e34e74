/*
 * The small pieces the team cards are built from: a filled button labelled from a string
 * resource, a section title and a due date line.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import java.text.DateFormat
import java.util.Date

/** Disabled while busy; tag, when given, names the button for lookups. */
@Composable
fun ActionButton(labelRes: Int, busy: Boolean = false, tag: String? = null, onClick: () -> Unit) {
    ScreenKit.button(currentComposer, ScreenKit.FILLED, stringResource(labelRes), !busy, tag, onClick)
}

@Composable
fun SectionTitle(text: String) {
    ScreenKit.text(currentComposer, text, ScreenKit.TITLE)
}

@Composable
fun DueDate(millis: Long) {
    ScreenKit.text(currentComposer, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(millis)), ScreenKit.CAPTION)
}
