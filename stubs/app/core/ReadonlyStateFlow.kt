/*
 * Stands in for the coroutines library's ReadonlyStateFlow (what asStateFlow() returns) as the Java
 * files read it: the read-only view of a state flow, which they reach through its field `flow`.
 */
package app.core

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadonlyStateFlow<T>(@JvmField val flow: StateFlow<T>) : StateFlow<T> by flow
