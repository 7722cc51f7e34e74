/*
 * Stand-in for Kotlin's map capacity rule under the letter name its callers use: the hash map
 * capacity that holds expectedSize entries without rehashing.
 */
package app.core;

public final class y32 {
    private y32() {
    }

    public static int S(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
