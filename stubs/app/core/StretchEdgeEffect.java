/*
 * Stand-in for Compose foundation's edge effect that stretches the content: an EdgeEffect that
 * also keeps the displacement it has been pulled by, released past maxDisplacement.
 */
package app.core;

import android.content.Context;
import android.widget.EdgeEffect;

public final class StretchEdgeEffect extends EdgeEffect {
    public float displacement;
    public final float maxDisplacement;

    public StretchEdgeEffect(Context context, float maxDisplacement) {
        super(context);
        this.maxDisplacement = maxDisplacement;
    }
}
