/*
 * Stands in for the renamed kotlinx.coroutines.flow.FlowCollector, which emit hands each value.
 */
package app.core;

import kotlinx.coroutines.flow.FlowCollector;

public interface EmitTarget extends FlowCollector {
}
