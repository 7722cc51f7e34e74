/*
 * Stand-in for Compose UI's SubcomposeLayoutState.PrecomposedSlotHandle as a subcomposition's
 * measure result (DelegatingTableMap) drops a cached slot: release disposes it.
 */
package app.core;

public interface Releasable {
    void release();
}
