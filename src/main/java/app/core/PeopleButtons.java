/*
 * Static helpers gathered under one name: the people screens' buttons and rows, plus small range
 * clamps, a null check and the modular subtraction the Curve25519 field uses.
 */
package app.core;

import org.bouncycastle.math.raw.Nat256;

public final class PeopleButtons {
    private PeopleButtons() {
    }

    /** z = x - y over eight 32-bit limbs; returns the borrow (0 or -1). */
    public static int subtract(int[] x, int[] y, int[] z) {
        return Nat256.sub(x, y, z);
    }

    public static int coerce(int value, int min, int max) {
        return coerceInInt(value, min, max);
    }

    public static int coerceInInt(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    public static float coerceIn(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
