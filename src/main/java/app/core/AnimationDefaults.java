/*
 * Holds shared animation constants: a converter pairing two JsonMapper2 instances, a default spec
 * built on MIN_THRESHOLD, and an offset whose two coordinates are NaN.
 */
package app.core;

public abstract class AnimationDefaults {
    public static final ObjectPair vectorConverter;
    // Two copies of 0.01f packed into the high and low 32 bits of one long.
    public static final long MIN_THRESHOLD = ((long) Float.floatToRawIntBits(0.01f) << 32) | (Float.floatToRawIntBits(0.01f) & 4294967295L);
    public static final SpecHolder defaultSpec = new SpecHolder(new DelayDuration(MIN_THRESHOLD));
    public static final OffsetValue UNSET_OFFSET = new OffsetValue(Float.NaN, Float.NaN);

    static {
        // The mappers are built with 1 and 2 and paired in that order.
        JsonMapper2 jsonMapper2 = new JsonMapper2(1);
        JsonMapper2 jsonMapper22 = new JsonMapper2(2);
        vectorConverter = new ObjectPair(jsonMapper2, jsonMapper22);
    }
}
