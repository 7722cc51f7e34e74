/*
 * Holds the key for selection handle info and a helper that treats a long as two packed floats,
 * the high 32 bits first. The helper lowers the second float by 1, so (3.0, 5.0) becomes (3.0,
 * 4.0).
 */
package app.core;

public abstract class SelectionHandleUtils {
    public static final PropertyKey SelectionHandleInfoKey = new PropertyKey("SelectionHandleInfo");

    public final static long decrementSecondComponent(long packedVector) {
        float v0 = Float.intBitsToFloat((int)(packedVector >> 32));
        float v1 = Float.intBitsToFloat((int)(packedVector & 0xffffffffL)) - 1;
        return ((long)Float.floatToRawIntBits(v0)) << 32 | ((long)Float.floatToRawIntBits(v1)) & 0xffffffffL;
    }
}
