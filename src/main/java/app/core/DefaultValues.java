/*
 * Shared zero constants: an index of 0 and four zeros packed into one long.
 */
package app.core;

public abstract class DefaultValues {
    public static final int ZERO_INDEX = 0;
    public static final long ZERO_TIME = CollabUtilsKt.packFourInts(0, 0, 0, 0);
}
