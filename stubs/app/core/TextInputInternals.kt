/*
 * Stand-ins for Compose's text-field internals under the letter names that SuspendTask2's routines
 * 3, 6 and 7 use (SuspendTask2Rest.kt): the platform text input session that a node establishes
 * (3), the legacy text field's input session while it is writable (6), and bringing its cursor
 * into view (7). Nothing in the program creates those routines, so what they only receive is an
 * interface with the members they call; what they build holds its parts. A body that the first
 * commit does not show (z3, fo, jq1.F) fails plainly when run instead of guessing.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** The view that owns a text input session. */
interface zx1

/** A node asking for a text input session: J its coroutine owner, a the session body. */
interface bj {
    val J: Any?
    suspend fun a(session: fy1): Nothing
}

/** The owner view as the session sees it. */
class fi(@JvmField val view: zx1)

/** The coroutine owner of a session's node, as the session's scope. */
class SessionScopeOwner(@JvmField val owner: Any?)

/** A text input session: the node's coroutine owner, its view and its scope. */
class fy1(@JvmField val owner: Any?, @JvmField val view: fi, @JvmField val scope: SessionScopeOwner)

/** Whether a session also starts the view's input watcher (off: the launch in routine 3 never happens). */
object kk3 {
    @JvmField var a = false
}

/** Holds the session that runs now (c), while its body runs. */
interface gi {
    var c: fy1?
}

/** The input watcher of a session, launched only when kk3.a is set. */
class z3(
    @JvmField val holder: gi,
    @JvmField val scope: SessionScopeOwner,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw UnsupportedOperationException("the session's input watcher is not in the first commit")
    }
}

/** The legacy text field's state: a its text delegate (b style, g density, h font resolver). */
interface ey1 {
    val a: Delegate

    interface Delegate {
        val b: Any?
        val g: Any?
        val h: Any?
    }
}

/** The platform text input service, the field's value and its IME options. */
interface gu3

interface zs3

interface vm1

/** Reads a state's value: what snapshotFlow in routine 6 watches. */
class f20(@JvmField val state: androidx.compose.runtime.MutableState<*>, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}

/** A flow as routine 6 collects it, under its letter (f = collect). */
suspend fun Flow<Any?>.f(collector: FlowCollector<Any?>) = collect(collector)

/** Starts the legacy field's input session each time the field becomes writable. */
class fo(
    @JvmField val state: ey1,
    @JvmField val service: gu3,
    @JvmField val value: zs3,
    @JvmField val options: vm1,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw UnsupportedOperationException("the legacy text field's input session is not in the first commit")
    }
}

/** The text layout of a legacy field: a the layout result (a.a.K its text), b the cursor rect. */
interface tu3 {
    val a: Layout

    interface Layout {
        val a: Input
        fun b(offset: Int): qu2
    }

    interface Input {
        val a: Text
    }

    interface Text {
        val K: String
    }
}

/** The offset mapping of a visual transformation (j = original to transformed). */
interface ge2 {
    fun j(offset: Int): Int
}

/** The field's BringIntoViewRequester: a brings a rectangle of the field into view. */
interface zz : ViewRequester {
    suspend fun a(rect: qu2)
}

/** The size of one line of default text in a style (packed width and height). */
object jr3 {
    @JvmStatic
    fun b(style: Any?, density: Any?, fontResolver: Any?): Long =
        throw UnsupportedOperationException("the default text size is not in the first commit")
}
