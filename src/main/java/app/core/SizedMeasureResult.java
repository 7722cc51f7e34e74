/*
 * The measure result that a DensityWrapper makes: a checked size, its alignment lines and the
 * block it was given.
 */
package app.core;

import java.util.Map;

public final class SizedMeasureResult extends MeasureResultImpl {
    public SizedMeasureResult(int width, int height, Map alignmentLines, Transform placement) {
        super(width, height, alignmentLines, placement);
    }
}
