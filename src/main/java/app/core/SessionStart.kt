/*
 * The compute screen's refresh as TaskRunner tag 8 launches it (nothing builds that tag yet): the
 * controller reloads its pods, and the busy flag that the tag set goes back to false once the
 * reload ends, however it ends.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SessionStart(
    private val controller: SessionController,
    private val busy: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            controller.refresh(false).join()
        } finally {
            busy.value = false
        }
    }
}
