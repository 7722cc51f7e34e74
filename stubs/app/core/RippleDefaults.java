/*
 * Stand-in for Compose material's ripple defaults: the local ripple theme (kind 0 unless a screen
 * provides another) and the alphas for a light theme's ripple on dark (bright) or light (dim)
 * content.
 */
package app.core;

public final class RippleDefaults {
    public static final SlotFlow LOCAL_STYLE = new SlotFlow(() -> new RippleStyle(0), 1);
    public static final AlphaSet BRIGHT_ALPHA = new AlphaSet(0.16f, 0.24f, 0.08f, 0.24f);
    public static final AlphaSet DIM_ALPHA = new AlphaSet(0.08f, 0.12f, 0.04f, 0.12f);

    private RippleDefaults() {
    }
}
