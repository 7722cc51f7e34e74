/*
 * Contract for arranging child sizes within a total, given a positions array; spacing defaults to
 * zero.
 */
package app.core;

import app.core.bt0;
import app.core.uu1;

public interface ChildArranger {

    void arrange(bt0 density, int total, int[] sizes, uu1 layoutDirection, int[] positions);

    default float getSpacing() {
        return 0.0f;
    }
}
