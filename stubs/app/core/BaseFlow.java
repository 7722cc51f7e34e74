/*
 * Stands in for the renamed base of kotlinx.coroutines' flow operators that wrap one upstream
 * flow: collecting it collects the upstream into the same collector.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public abstract class BaseFlow implements Flow {
    public final Flow upstream;

    public BaseFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return upstream.collect(collector, continuation);
    }
}
