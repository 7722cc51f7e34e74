/*
 * Stand-in for Compose foundation's beyond-bounds state of a lazy list: the list state
 * (OverflowTrimmer) whose last layout gives the item count.
 */
package app.core;

public final class LazyItemProvider {
    public final OverflowTrimmer state;

    public LazyItemProvider(OverflowTrimmer state) {
        this.state = state;
    }
}
