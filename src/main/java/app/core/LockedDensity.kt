/*
 * Delegates every Density conversion to the wrapped instance and adds a one-shot gate.
 * drainFlushed closes the gate by locking the mutex, release opens it and marks it consumed, and
 * awaitConsumed suspends while the gate is closed, then reports whether release occurred.
 */
package app.core

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LockedDensity(private val delegate: Density) : Density by delegate {
    private val mutex = Mutex()
    private var flushed = false
    private var consumed = false

    fun release() {
        consumed = true
        if (mutex.isLocked) mutex.unlock()
    }

    // Ends the gesture without a release: awaitConsumed returns false.
    fun cancel() {
        flushed = true
        if (mutex.isLocked) mutex.unlock()
    }

    suspend fun drainFlushed() {
        mutex.lock()
        consumed = false
        flushed = false
    }

    /** Waits until the lock is free unless already flushed or consumed. */
    suspend fun awaitConsumed(): Boolean {
        if (!consumed && !flushed) mutex.withLock { }
        return consumed
    }
}
