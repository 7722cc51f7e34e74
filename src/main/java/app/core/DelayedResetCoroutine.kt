/*
 * Waits frame by frame until the frame timestamps have moved 180 ms past the first awaited frame,
 * then writes key into label; an empty key is written at once.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

class DelayedResetCoroutine(
    private val key: String,
    private val label: MutableState<String>
) {
    suspend fun run() {
        if (key.isEmpty()) { label.value = key; return }
        // Apply the key once 180 ms of frame time have passed.
        var last = withFrameNanos { it }
        while (true) {
            val now = withFrameNanos { it }
            // Timestamps are in nanoseconds, so at 60 fps about 11 frames pass before the loop
            // ends.
            if (now - last >= 180000000L) break
        }
        label.value = key
    }
}
