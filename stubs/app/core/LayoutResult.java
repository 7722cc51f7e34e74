/*
 * Stand-in for Compose UI's MeasureResult under the member names that the subcomposition's result
 * wrapper (DelegatingTableMap) gives it: asMap the alignment lines, flush places the children,
 * capacity the height, snapshot the rulers, count the width. MeasureResult extends it.
 */
package app.core;

import java.util.Map;

public interface LayoutResult {
    Map asMap();

    void flush();

    int capacity();

    UnaryCallback snapshot();

    int count();
}
