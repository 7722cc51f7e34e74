/*
 * Stand-in for Compose material3's Kotlin API as Kotlin code calls it (Text, TextButton,
 * AlertDialog, Scaffold, OutlinedTextField, HorizontalDivider, MaterialTheme.typography): each
 * hands on to the Java side's material stand-in of the same widget in the running composition.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.core.AppTheme
import app.core.Buttons
import app.core.ColorUtils
import app.core.Colors
import app.core.DrawPadding
import app.core.TextComposables
import app.core.TextFields
import app.core.TextUnits
import app.core.TypographyLocals
import app.core.d94
import app.core.f02
import app.core.kv3
import app.core.z72

// A Kotlin content lambda as the Java side runs a slot: (composer, changed).
private fun slot(content: (@Composable () -> Unit)?): Any? =
    content?.let { block -> { _: Any?, _: Any? -> block() } }

object MaterialTheme {
    val typography: AppTheme
        @Composable get() = currentComposer.consume(TypographyLocals.LocalTypography) as AppTheme
}

@Composable
fun Text(text: String, modifier: z72? = null, style: kv3? = null) {
    // Omitted arguments are marked by their bits, as the material Text's callers mark them.
    var defaults = 0xFFFE
    if (modifier != null) defaults = defaults and 2.inv()
    if (style == null) defaults = defaults or 0x10000
    TextComposables.Text(text, modifier, Colors.UNSPECIFIED, TextUnits.UNSPECIFIED, null, null, TextUnits.UNSPECIFIED, null,
        TextUnits.UNSPECIFIED, 1, true, Int.MAX_VALUE, 1, style, currentComposer, 0, 0, defaults)
}

@Composable
fun TextButton(onClick: () -> Unit, modifier: z72? = null, enabled: Boolean = true, content: @Composable () -> Unit) {
    ColorUtils.TextButton(onClick, modifier, enabled, null, null, null, slot(content), currentComposer, 0,
        if (modifier == null) 2 else 0)
}

@Composable
fun HorizontalDivider(modifier: z72? = null) {
    Buttons.divider(modifier, 0f, Colors.UNSPECIFIED, currentComposer)
}

@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: z72? = null,
    enabled: Boolean = true,
    label: (@Composable () -> Unit)? = null,
) {
    TextFields.outlinedField(value, onValueChange, modifier, enabled, slot(label), currentComposer)
}

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: z72? = null,
    dismissButton: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
) {
    d94.a(onDismissRequest, slot(confirmButton), modifier, slot(dismissButton), slot(title), slot(text), null, 0L, 0L, 0L, 0L,
        null, currentComposer, 0, 0, if (modifier == null) 4 else 0)
}

@Composable
fun Scaffold(
    modifier: z72? = null,
    topBar: (@Composable () -> Unit)? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable (DrawPadding) -> Unit,
) {
    val body = { padding: Any?, _: Any?, _: Any? -> content(padding as DrawPadding) }
    val defaults = (if (modifier == null) 1 else 0) or (if (topBar == null) 2 else 0) or (if (bottomBar == null) 4 else 0) or
        (8 or 16 or 32 or 64 or 128 or 256)
    f02.g(modifier, slot(topBar), slot(bottomBar), null, null, 0, 0L, 0L, null, body, currentComposer, 0, defaults)
}
