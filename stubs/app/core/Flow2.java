/*
 * Stands in for the renamed kotlinx.coroutines.flow.Flow, a cold stream of values that collect
 * sends to a collector.
 */
package app.core;

import kotlinx.coroutines.flow.Flow;

public interface Flow2 extends Flow {
}
