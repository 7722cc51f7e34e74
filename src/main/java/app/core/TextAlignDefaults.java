/*
 * Exposes ALIGN_NORMAL as the shared default Layout.Alignment, which places text against the
 * leading edge of its paragraph direction.
 */
package app.core;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public abstract class TextAlignDefaults {
    public static final Layout.Alignment defaultAlignment = Layout.Alignment.ALIGN_NORMAL;

    static {
        TextDirectionHeuristic heuristic;

        heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
    }
}
