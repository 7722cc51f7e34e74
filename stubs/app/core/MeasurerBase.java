/*
 * Stand-in for Compose UI's LookaheadDelegate as a coordinator hands it out
 * (Coordinator.getLookaheadDelegate): a coordinator's measuring in the lookahead pass. Its measure
 * scope is the lookahead scope the intrinsics of a lookahead measure run in.
 */
package app.core;

public abstract class MeasurerBase extends NodeCoordinator {
    protected MeasurerBase(LayoutNode node) {
        super(node);
    }
}
