/*
 * Stand-in for Compose's CornerSize: the radius of one corner in pixels for a box of a packed
 * size (DpCornerSize and PercentCornerSize give it). Some callers make this class as one of the
 * small lambdas that Compose's classes bundle: variant 1 is a spacedBy alignment (see
 * SpacingAlignment), variant 0 the save half of a list saver (the value as a plain list).
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;

public class CornerSize extends SpacingAlignment {
    public CornerSize() {
        super(1, (byte) 0);
    }

    public CornerSize(int variant, byte unused) {
        super(variant, unused);
    }

    public float toPx(long size, Density density) {
        return 0f;
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (variant == 0) {
            return new ArrayList((Collection) second);
        }
        return super.invoke(first, second);
    }
}
