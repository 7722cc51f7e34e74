/*
 * Contract for building a MeasureResult. createDefault calls create with null as the first
 * Transform and the given Transform as the second.
 */
package app.core;

import java.util.Map;

public interface ResourceFactory extends LayoutAware {

    MeasureResult create(int i, int i2, Map map, Transform transform, Transform transform2);

    default MeasureResult createDefault(int i, int i2, Map map, Transform transform) {
        return create(i, i2, map, null, transform);
    }

    /** Compose's layout(width, height, alignmentLines, placementBlock). */
    default MeasureResult layout(int width, int height, Map alignmentLines, Transform placementBlock) {
        return createDefault(width, height, alignmentLines, placementBlock);
    }

    /** Compose's isLookingAhead: this stand-in runs no lookahead pass. */
    default boolean isLookingAhead() {
        return false;
    }

    default boolean isLookahead() {
        return isLookingAhead();
    }
}
