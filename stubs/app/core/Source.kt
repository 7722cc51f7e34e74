/*
 * Stands in for DataStore's core (DataStoreImpl) as its initializer sees it: every new value goes
 * through the storage writer, and each write bumps the version. A read (load) gives the value held
 * in memory with its version; the coordinator's version counter and the change notices it posts
 * are what CallSuspendLambda's body 3 and counterIncrementCoroutine read.
 */
package app.core

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow

open class Source(private val writer: suspend (Any?) -> Unit) {
    @JvmField var version = 0
    @JvmField var cached: Any? = null

    /** Persists [value]; the in-memory copy is replaced only when [updateCache] is set. */
    open suspend fun writeData(value: Any?, updateCache: Boolean): Int {
        writer(value)
        version++
        if (updateCache) cached = value
        return version
    }

    private val coordinator = VersionCounter()

    /** The change notices of this store's writes. */
    @JvmField val events = ChangeEvents()

    /** The coordinator's state: its version holder. */
    fun state(): CoordinatorState = CoordinatorState(coordinator)

    /** The counter whose next value a failed read carries. */
    fun errorCounter(): VersionCounter = coordinator

    /** The held value as a read state, in compiled form. */
    @Suppress("UNUSED_PARAMETER")
    fun load(requireLock: Boolean, continuation: Continuation<*>): Any? = ProcessResult(cached, cached?.hashCode() ?: 0, version)

    /** Reads the stored value (ProcessContinuation's step); this stand-in's storage is the value it holds. */
    @Suppress("UNUSED_PARAMETER")
    fun read(continuation: Continuation<*>): Any? = cached
}

/** DataStore's version counter: value is the AtomicInteger, increment gives its next value. */
class VersionCounter {
    @JvmField val value = AtomicInteger()

    fun increment(): Any? = value.incrementAndGet()
}

class CoordinatorState(@JvmField val holder: VersionCounter)

/** A write's notice: the value's hash, the version it got, and the value. */
class ChangeEvent(@JvmField val hash: Int, @JvmField val version: Int, @JvmField val value: Any?)

class ChangeEvents {
    @JvmField val flow = MutableSharedFlow<ChangeEvent>(extraBufferCapacity = 16)

    fun post(event: ChangeEvent) {
        flow.tryEmit(event)
    }
}

/** Stands in for DataStore's initializer flag: set once initialization has finished. */
class InitState(@JvmField var complete: Boolean = false)

/** Stands in for DataStore's initializer cell: the value the initializers see and update. */
class DataCell(@JvmField var data: Any?)
