/*
 * The clocks the app reads: now() is wall-clock time in milliseconds, elapsedRealtime() and
 * getTime() the monotonic time since boot that schedulers measure with. The companion is the
 * system clock itself, and is also called as a function, Clock(), for the current time.
 */
package app.core

import android.os.SystemClock
import java.util.function.Supplier

interface Clock {
    fun now(): Long = System.currentTimeMillis()

    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    fun getTime(): Long = elapsedRealtime()

    // now() as a function object, for the stores that take their clock as one.
    val clock: Supplier2 get() = Supplier2 { now() }

    companion object : Clock, () -> Long {
        @JvmField
        val SYSTEM: Clock = this

        @JvmField
        val system: Clock = this

        @JvmField
        val DEFAULT_CLOCK: Clock = this

        @JvmField
        val now: Supplier<Long> = Supplier { System.currentTimeMillis() }

        override fun invoke(): Long = System.currentTimeMillis()
    }
}
