/*
 * Unpacks the offset and, only when store is non-null, runs AvatarSyncJob in a coroutine scope
 * with frame, target and that value.
 */
package app.core

import kotlinx.coroutines.coroutineScope

class FrameLoadJob(
    private val store: Any?,
    private val target: Any?
) {
    suspend operator fun invoke(frame: Any?, position: PackedOffset) {
        val timeout = position.packed

        store?.let {
            coroutineScope(AvatarSyncJob(frame, target, timeout, it, null))
        }
    }
}
