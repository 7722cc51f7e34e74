/*
 * The MeasureResult that measure scopes build from a size and a placement block; the block is a
 * Transform called with the Layout2 placement scope.
 */
package app.core;

import java.util.Map;

public class MeasureResultImpl implements MeasureResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Transform placement;

    public MeasureResultImpl(int width, int height, Map alignmentLines, Transform placement) {
        if ((width & 0xFF000000) != 0 || (height & 0xFF000000) != 0) {
            throw new IllegalStateException("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placement = placement;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Map getAlignmentLines() {
        return alignmentLines;
    }

    @Override
    public void placeChildren(Layout2 scope) {
        if (placement != null) {
            placement.transform(scope);
        }
    }
}
