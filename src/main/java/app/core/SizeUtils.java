/*
 * Collection sizing under the name AppHelpers calls it by (see CollectionUtils2), and a density
 * and font scale packed in one long (the float bits of each, density high), as a text layout
 * cache compares them; UNSPECIFIED stands for no density.
 */
package app.core;

public final class SizeUtils {
    public static final long UNSPECIFIED = Long.MIN_VALUE;
    /** The bits that each of the two packed values takes. */
    public static final int BITS = 32;

    private SizeUtils() {
    }

    public static long pack(float density, float fontScale) {
        return ((long) Float.floatToRawIntBits(density) << BITS) | (Float.floatToRawIntBits(fontScale) & 0xFFFFFFFFL);
    }

    public static String toPackedString(long packed) {
        if (packed == UNSPECIFIED) {
            return "InlineDensity.Unspecified";
        }
        return "InlineDensity(density=" + Float.intBitsToFloat((int) (packed >> BITS)) + ", fontScale="
                + Float.intBitsToFloat((int) packed) + ")";
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils2.sizeOrDefault(iterable, defaultSize);
    }
}
