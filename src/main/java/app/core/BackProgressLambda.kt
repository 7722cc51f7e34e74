/*
 * Maps a back gesture event's progress through BackEasing.instance and hands the eased value to
 * the callback's update.
 */
package app.core

import android.window.BackEvent
import kotlinx.coroutines.CoroutineScope

// Predictive back progress callback

class BackProgressLambda(
    val callback: ProgressTarget,
    val event: BackEvent,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val progress = event.progress
        val eased = BackEasing.instance.transform(progress)
        callback.update(eased)
    }
}
