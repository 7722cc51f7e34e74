/*
 * Stands in for the coroutines library's state flow implementation as the app's code names it: a
 * mutable state flow (it hands every call on to a real MutableStateFlow) that the Java callers also
 * write through update(expected, value), where a null expected value sets the value outright.
 */
package app.core

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
open class StateCell<T>(private val cell: MutableStateFlow<T>) : MutableStateFlow<T> by cell {
    constructor(initial: T) : this(MutableStateFlow(initial))

    @Suppress("UNCHECKED_CAST")
    fun update(expected: Any?, value: T): Boolean {
        if (expected == null) {
            cell.value = value
            return true
        }
        return cell.compareAndSet(expected as T, value)
    }
}
