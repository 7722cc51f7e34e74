/*
 * Stands in for AndroidX Collection's shared empty int array.
 */
package app.core;

public final class IntArrays {
    public static final int[] EMPTY = new int[0];

    private IntArrays() {
    }
}
