/*
 * Stand-ins for the watchers of Compose foundation's text field selection state (FlowOwner) that
 * SyncTask runs: load starts both (the text watcher, SyncTask 1, and the toolbar watcher, any other
 * state), each collecting a snapshot flow of what OwnerProbe reads into an OwnerCollector. Nothing
 * in the program creates SyncTask. FlowOwner holds the field's value, layout and dragged handle, but
 * not its toolbar or cursor-handle visibility, so the toolbar watcher and what a text change hides
 * fail plainly instead of guessing.
 */
package app.core

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Watches the field's text and its toolbar until cancelled. */
suspend fun FlowOwner.load() {
    coroutineScope {
        launch { SyncTask(this@load, 1)(this) }
        launch { SyncTask(this@load, 2)(this) }
    }
}

/** What a watcher of [owner] reads: kind 5 the field's visual text, kind 4 the toolbar's bounds. */
class OwnerProbe(@JvmField val owner: FlowOwner, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        if (kind == 5) owner.editState.value().text
        else throw UnsupportedOperationException("the selection state's toolbar is not in the first commit")
}

/** What a watcher does with each value: mode 0 after a text change, 1 with the toolbar's bounds. */
class OwnerCollector(@JvmField val owner: FlowOwner, @JvmField val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw UnsupportedOperationException("the selection state's toolbar and handle visibility are not in the first commit")
    }
}

/** The key by which the toolbar watcher tells values apart: the value itself. */
class KeyMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}
