/*
 * Stands in for Kotlin's checkRadix (kotlin.text.CharsKt) under a renamed name.
 */
package app.core;

public final class RadixChecks {
    private RadixChecks() {
    }

    public static int check(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
