/*
 * Compares the item count with the size the holder last recorded and stores the new size. Unless
 * force is set, it then moves the trimmer to the last index when the list grew or the overflow
 * flag is already set.
 */
package app.core

import androidx.compose.runtime.MutableState

class OverflowCheckCoroutine(
    private val items: List<Any?>,
    private val force: Boolean,
    private val policy: OverflowTrimmer,
    private val holder: ContentHolder,
    private val overflowFlag: MutableState<Boolean>
) {
    suspend fun run() {
        val currentSize = items.size
        val isOverflowing = currentSize > holder.previousSize()
        holder.updateSize(currentSize)
        
        if (isOverflowing) {
            // Nothing here clears the flag, so after it is set, every later non-forced run with
            // items moves to the last index.
            overflowFlag.value = true
        }

        // Move to the last item when the list grew or an overflow was flagged before.
        if (!force && currentSize > 0) {
            val shouldTrigger = isOverflowing || overflowFlag.value
            if (shouldTrigger) {
                policy.moveTo(currentSize - 1)
            }
        }
    }
}
