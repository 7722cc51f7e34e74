/*
 * Stand-in for Compose UI's MeasureResult under its shrunk name: a the alignment lines, b places
 * the children, c the height, d the rulers, e the width. MeasureResult extends it.
 */
package app.core;

import java.util.Map;

public interface a52 {
    Map a();

    void b();

    int c();

    Transform d();

    int e();
}
