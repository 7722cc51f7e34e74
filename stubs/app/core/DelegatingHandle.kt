/*
 * Stands in for two renamed library pieces built as (kind, target): before API 30, AndroidX
 * core's controller of a view's window, which works through the view itself (target); and a flow
 * that hands its collection on to the flow in target.
 */
package app.core

class DelegatingHandle(@JvmField val kind: Int, @JvmField val target: Any?) : UpstreamFlow {
    override fun collectValue(collector: ValueCollector, continuation: ResumeHandle): Any? =
        (target as ValueFlow).collectValue(collector, continuation)
}
