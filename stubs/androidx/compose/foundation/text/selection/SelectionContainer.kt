/*
 * Stand-in for Compose foundation's SelectionContainer: this UI has no text selection handles, so
 * the content is composed as it is.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.Composable

@Composable
fun SelectionContainer(content: @Composable () -> Unit) {
    content()
}
