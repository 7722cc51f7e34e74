/*
 * Refreshes the signed-in profile through the bound refresh call, on the given dispatcher.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class ProfileRefresher(
    val scope: CoroutineScope,
    val dispatcher: CoroutineContext,
    val refresh: () -> Unit,
)
