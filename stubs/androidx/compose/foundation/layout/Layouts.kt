/*
 * Stand-in for Compose foundation's Column, Row and Arrangement.spacedBy as Kotlin code calls
 * them: the app's column and row nodes (ScreenKit), children spaced as asked.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import app.core.ScreenKit
import app.core.z72

object Arrangement {
    class Spaced internal constructor(val space: Float)

    fun spacedBy(space: Dp): Spaced = Spaced(space.value)
}

@Composable
fun Column(modifier: z72? = null, verticalArrangement: Arrangement.Spaced? = null, content: @Composable () -> Unit) {
    ScreenKit.column(currentComposer, modifier, verticalArrangement?.space ?: 0f) { content() }
}

@Composable
fun Row(modifier: z72? = null, horizontalArrangement: Arrangement.Spaced? = null, content: @Composable () -> Unit) {
    ScreenKit.row(currentComposer, modifier, horizontalArrangement?.space ?: 0f) { content() }
}
