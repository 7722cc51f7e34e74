/*
 * Stand-in for Compose's packed Color longs: an sRGB colour keeps its ARGB int in the high 32
 * bits; 16 is the unspecified colour.
 */
package app.core;

public final class Colors {
    public static final long UNSPECIFIED = 16L;
    public static final long TRANSPARENT = 0L;
    public static final long BLACK = fromArgb(0xFF000000);
    public static final long WHITE = fromArgb(0xFFFFFFFF);

    private Colors() {
    }

    public static long fromArgb(int argb) {
        return ((long) argb) << 32;
    }

    public static int toArgb(long color) {
        if ((color & 0x3FL) == 0) {
            return (int) (color >>> 32);
        }
        // Colours in other spaces carry four half floats; read them as linear channels.
        float r = half((short) (color >>> 48));
        float g = half((short) (color >>> 32));
        float b = half((short) (color >>> 16));
        float a = ((color >>> 6) & 0x3FF) / 1023f;
        return android.graphics.Color.argb(Math.round(a * 255), clamp(r), clamp(g), clamp(b));
    }

    private static int clamp(float channel) {
        return Math.max(0, Math.min(255, Math.round(channel * 255)));
    }

    private static float half(short bits) {
        return android.util.Half.toFloat(bits);
    }

    public static float alpha(long color) {
        return ((toArgb(color) >>> 24) & 0xFF) / 255f;
    }

    public static long copy(long color, float alpha) {
        int argb = toArgb(color);
        int a = Math.max(0, Math.min(255, Math.round(alpha * 255)));
        return fromArgb((argb & 0x00FFFFFF) | (a << 24));
    }

    public static boolean isSpecified(long color) {
        return color != UNSPECIFIED;
    }

    /** Composites src over dst, both opaque-or-translucent sRGB. */
    public static long compositeOver(long src, long dst) {
        int s = toArgb(src);
        int d = toArgb(dst);
        float sa = ((s >>> 24) & 0xFF) / 255f;
        float da = ((d >>> 24) & 0xFF) / 255f;
        float a = sa + da * (1 - sa);
        if (a == 0) {
            return TRANSPARENT;
        }
        int r = Math.round(((((s >> 16) & 0xFF) * sa) + (((d >> 16) & 0xFF) * da * (1 - sa))) / a);
        int g = Math.round(((((s >> 8) & 0xFF) * sa) + (((d >> 8) & 0xFF) * da * (1 - sa))) / a);
        int b = Math.round((((s & 0xFF) * sa) + ((d & 0xFF) * da * (1 - sa))) / a);
        return fromArgb(android.graphics.Color.argb(Math.round(a * 255), r, g, b));
    }

    public static float luminance(long color) {
        int argb = toArgb(color);
        return android.graphics.Color.luminance(argb);
    }
}
