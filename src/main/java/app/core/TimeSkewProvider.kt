/*
 * Gates a ScrollState behind an enabled flag, returning zero credit or zero ticks while it is off.
 */
package app.core

/** Passes remaining deltas to [timeSource] while [enabled]. */
class TimeSkewProvider(
    val timeSource: ScrollingLogic,
    var enabled: Boolean,
) : FlowControl {

    override fun consumeCredit(direction: Long, row: Int, anchor: Long): Long {
        return if (enabled && !timeSource.limiter.isExhausted()) {
            // The anchor is converted to units and scaled, reserved from the limiter, then scaled
            // and converted back.
            timeSource.fromUnits(timeSource.scale(timeSource.limiter.reserve(timeSource.scale(timeSource.toUnits(anchor)))))
        } else 0L
    }

    override suspend fun awaitRange(left: Long, right: Long): DelayValue =
        if (enabled) {
            DelayValue(subtractVelocity(right, if (!timeSource.paused) timeSource.waitUntil(right).packed else 0L))
        } else DelayValue(0L)
}
