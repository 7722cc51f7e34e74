/*
 * Stands in for kotlinx.coroutines' Flow under the name its callers give it: a cold stream that
 * emits to the collector it is collected with.
 */
package app.core;

import kotlinx.coroutines.flow.Flow;

public interface FlowSource extends Flow {
}
