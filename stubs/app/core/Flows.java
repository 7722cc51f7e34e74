/*
 * Stands in for the renamed holder of kotlinx.coroutines' emptyFlow(): a flow that completes at
 * once without emitting.
 */
package app.core;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class Flows {
    public static final Flow empty = FlowKt.emptyFlow();

    private Flows() {
    }
}
