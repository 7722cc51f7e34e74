/*
 * Stand-in for Compose's box measure policy factory (the Box policy for an alignment, shared for
 * the nine standard ones) under the name callers use; see SpecStyle.
 */
package app.core;

public final class BoxLayout {
    private BoxLayout() {
    }

    public static SpecStyle boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return SpecStyle.of(alignment, propagateMinConstraints);
    }
}
