/*
 * Stand-in for Compose UI's MeasureResult: a measured size, its alignment lines and the block that
 * places the children.
 */
package app.core;

import java.util.Map;

public interface MeasureResult {
    int getWidth();

    int getHeight();

    Map getAlignmentLines();

    void placeChildren(Layout2 scope);
}
