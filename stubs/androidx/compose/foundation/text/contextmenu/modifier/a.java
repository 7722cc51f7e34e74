/*
 * Stand-in for a helper of Compose foundation's text context menu under its shrunk name, as a
 * selection container's callbacks (StateHandler 3) call it: d maps bounds given in the
 * coordinates of one layout into those of another.
 */
package androidx.compose.foundation.text.contextmenu.modifier;

import app.core.IntPacking;
import app.core.RectF2;
import app.core.SampleReader2;

public final class a {
    private a() {
    }

    public static RectF2 d(RectF2 bounds, SampleReader2 from, SampleReader2 to) {
        long origin = from.toRoot(0L);
        long target = to.toRoot(0L);
        float dx = IntPacking.highFloat(origin) - IntPacking.highFloat(target);
        float dy = IntPacking.lowFloat(origin) - IntPacking.lowFloat(target);
        return new RectF2(bounds.left + dx, bounds.top + dy, bounds.right + dx, bounds.bottom + dy);
    }
}
