/*
 * Wraps a coroutine Mutex in two ways. withLock suspends until the lock is free, runs the block
 * and releases it on any exit. withLockState never waits. It tells the block whether the lock was
 * taken and releases it only then. currentCount reads the counter's value as an AtomicInteger.
 */
package app.core

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex

class ConcurrentGate(s: String) {
    val mutex: Mutex = Mutex()
    private val counter: TypedHolder = TypedHolder(3)
    private val scheduler: Fetcher = Fetcher(17, LaunchTask2(2, null, 22))

    fun currentCount(): Int {
        val holder = counter.value
        val atomicCount = holder as AtomicInteger
        return atomicCount.get()
    }

    suspend fun <T> withLock(block: suspend () -> T): T {
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock()
        }
    }

    suspend fun <T> withLockState(block: suspend (Boolean) -> T): T {
        // The block learns whether the lock could be taken without waiting
        val acquired = mutex.tryLock()
        val result = try {
            block(acquired)
        } finally {
            // The block runs even when acquired is false, then without holding the lock. Unlocking
            // a Mutex that is not locked throws IllegalStateException, hence the guard.
            if (acquired) {
                mutex.unlock()
            }
        }
        return result
    }
}
