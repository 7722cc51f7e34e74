/*
 * Stands in for kotlinx.coroutines' read-only view of a MutableStateFlow (what asStateFlow
 * returns): it reads and collects the flow it wraps and offers no way to set it.
 */
package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StateHolder3<T>(@JvmField val flow: MutableStateFlow<T>) : StateFlow<T> by flow
