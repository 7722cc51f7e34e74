/*
 * Stands in for Compose foundation's Android edge-effect overscroll as its factory (ContextKey)
 * makes it: the context the edge effects are made with, the density, the glow colour and the
 * padding the glow is drawn inside.
 */
package app.core;

import android.content.Context;

public final class ContextState {
    public final Context context;
    public final Density density;
    public final long glowColor;
    public final DrawPadding drawPadding;

    public ContextState(Context context, Density density, long glowColor, DrawPadding drawPadding) {
        this.context = context;
        this.density = density;
        this.glowColor = glowColor;
        this.drawPadding = drawPadding;
    }
}
