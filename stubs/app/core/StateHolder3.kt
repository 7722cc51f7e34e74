/*
 * Stands in for kotlinx.coroutines' view of a MutableStateFlow (what asStateFlow returns): readers
 * read and collect the flow it wraps, under flow, source or state. The Java callers that hold it as
 * a StateCell also write through it.
 */
package app.core

import kotlinx.coroutines.flow.MutableStateFlow

open class StateHolder3<T>(@JvmField val flow: MutableStateFlow<T>) : StateCell<T>(flow) {
    @JvmField val source: MutableStateFlow<T> = flow
    @JvmField val state: MutableStateFlow<T> = flow
}
