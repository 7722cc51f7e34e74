/*
 * Trims the trimmer to the end of the given range, then writes "source:target" from the dispatch
 * into the label state, for example "a" and "b" giving "a:b".
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.compositeKeyWriter(offset: OverflowTrimmer, start: Int, count: Int, url: PendingDispatch, label: MutableState<String>) {
    OverflowTrimmer.trimTo(offset, start + count)
    label.value = StringBuilder(url.source).append(":").append(url.target).toString()
}
