/*
 * Holds one shared zero-length long array; the static block also builds and discards a
 * SeedHolder(0).
 */
package app.core;

public abstract class LongArrays {
    public static final long[] EMPTY_ARRAY;

    static {
        new SeedHolder(0);
        EMPTY_ARRAY = new long[0];
    }
}
