/*
 * Stand-ins for Compose runtime internals under the letter names that SuspendTask2's routines 5,
 * 8, 13 and 14 use (SuspendTask2Rest.kt). Routine 13 is the start of a Recomposer's recompose
 * loop: ku2 is the Recomposer and hu2 its state, with the letters joined to their members here; the
 * running Recomposers are a persistent ordered set (sl2). Nothing in the program creates those
 * routines, so what they only receive is an interface with the members they call, and what they
 * build holds its parts. A body that the first commit does not show (z22.l0, cz3.k) fails plainly
 * when run instead of guessing.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

typealias ku2 = Recomposer
typealias hu2 = RecomposerState

/** The Recomposer's members under the letters routine 13 uses. */
val Recomposer.b: Any get() = stateLock
val Recomposer.d: Throwable? get() = closeCause
@Suppress("UNCHECKED_CAST")
val Recomposer.t: MutableStateFlow<Any?> get() = state as MutableStateFlow<Any?>
var Recomposer.c: Job?
    get() = runnerJob
    set(value) { runnerJob = value }
fun Recomposer.w() = deriveStateLocked()
/** The Recomposer's entry in the set of running Recomposers is the Recomposer itself. */
val Recomposer.x: Any get() = this
fun Recomposer.z(): List<Any?> = knownCompositions()

/** Told when snapshot changes are applied: the Recomposer then has a frame to run. */
class ApplyObserver(@JvmField val kind: Int, @JvmField val recomposer: Recomposer) : (Any?, Any?) -> Unit {
    override fun invoke(changed: Any?, snapshot: Any?) {
        recomposer.scheduleFrame()
    }
}

/** The apply observers of the snapshot system, under its lock (c). */
object gg3 {
    /** The block that advancing the global snapshot runs with the states it applied. */
    @JvmField val a: (Any?) -> Unit = {}
    @JvmField val c = Any()
    @JvmField var h: List<Any?> = emptyList()

    /** Advances the global snapshot: writes here reach the states at once, so none is pending. */
    @JvmStatic
    fun b(block: (Any?) -> Unit) = block(null)
}

/** The handle of a registered apply observer: d takes it out. */
class nc(@JvmField val kind: Int, @JvmField val observer: Any?) {
    fun d() {
        synchronized(gg3.c) {
            gg3.h = gg3.h - observer
        }
    }
}

/** An element's neighbours in sl2 (a before it, b after it; sl2.END at either end). */
class xz1(@JvmField val a: Any?, @JvmField val b: Any?)

/** A persistent set that keeps insertion order: J the first element, K the last, L the links. */
class sl2(@JvmField val J: Any?, @JvmField val K: Any?, @JvmField val L: Links) {
    fun isEmpty() = L.isEmpty()

    /** This set without [element]. */
    fun remove(element: Any?): sl2 {
        val links = L[element] as xz1? ?: return this
        var map = L.without(element)
        if (links.a !== END) map = map.c(links.a, xz1((map[links.a] as xz1).a, links.b))
        if (links.b !== END) map = map.c(links.b, xz1(links.a, (map[links.b] as xz1).b))
        return sl2(if (links.a !== END) J else links.b, if (links.b !== END) K else links.a, map)
    }

    /** The links by element; c gives a copy with one more. */
    class Links(private val map: Map<Any?, Any?>) {
        fun containsKey(key: Any?) = map.containsKey(key)
        operator fun get(key: Any?): Any? = map[key]
        fun isEmpty() = map.isEmpty()
        fun c(key: Any?, value: Any?) = Links(LinkedHashMap(map).apply { put(key, value) })
        fun without(key: Any?) = Links(LinkedHashMap(map).apply { remove(key) })
    }

    companion object {
        @JvmField val END = Any()
        @JvmField val EMPTY = sl2(END, END, Links(emptyMap()))

        /** Takes [element] out of the running Recomposers (gz1.V). */
        @JvmStatic
        fun removeRunning(element: Any?) {
            while (true) {
                val running = Recomposer.y.value as sl2
                val updated = running.remove(element)
                if (running === updated || Recomposer.y.compareAndSet(running, updated)) return
            }
        }
    }
}

/** The frame clock and the work of a recompose loop. */
interface ju2

interface i82

/**
 * The body of a recompose loop. This Recomposer runs its frames as looper messages, so the loop
 * only holds its place until it is cancelled.
 */
class cr1(
    @JvmField val clock: ju2,
    @JvmField val work: i82,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = awaitCancellation()
}

/** Routine 5: a frame clock, its trace and what a composition owner schedules on it. */
interface g00

interface oi0 {
    fun Z0(trace: g00): Any?
}

interface w53

interface u14 {
    var e: Any?
    fun a(dispatcher: a3, scheduler: q0)
}

/** The frame dispatcher routine 5 hands to its owner. */
class a3(@JvmField val clock: oi0, @JvmField val owner: u14, @JvmField val job: Job, @JvmField val scope: w53)

/** The scheduler routine 5 hands to its owner. */
class q0(@JvmField val kind: Int, @JvmField val clock: oi0, @JvmField val owner: u14, @JvmField val trace: g00)

/**
 * The coroutine context under its letter name, with its members by letter: G is plus, k get, i
 * minusKey and I fold. A served context is taken on by a view of it (ContextViews.view); an
 * element found by k is one of the letter elements (tl0), and any other fails plainly.
 */
interface vl0 : CoroutineContext {
    fun G(context: vl0): vl0 = ContextViews.view(this.plus(ContextViews.unwrap(context)))

    fun k(key: ul0): tl0? = ContextViews.element(get(ContextViews.served(key)))

    fun i(key: ul0): vl0 = ContextViews.view(minusKey(ContextViews.served(key)))

    fun I(initial: Any?, operation: sb1): Any? = fold(initial) { acc, element -> operation.e(acc, element) }
}

/** Routine 8: a root, what gathers from it, and the pausable work that takes it. */
interface sq2

interface yy1

interface oy1

interface s71

/** What routine 8 builds from the context, the holder and the root. */
class l6(
    @JvmField val context: vl0,
    @JvmField val holder: s71,
    @JvmField val root: sq2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
)

/** Routine 14: a liveness flag and a pausable composition built on the scope. */
interface do2

interface pp2

class sm3(
    @JvmField val scope: CoroutineScope,
    @JvmField val content: (Any?, Any?, Any?) -> Any?,
    @JvmField val onResult: (Any?) -> Any?,
    @JvmField val owner: pp2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
)
