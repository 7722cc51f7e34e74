/*
 * Provides trace, half-trace and subtraction for field elements whose degree m comes from
 * byteCount. Both trace routines walk the bits of m from the top down, combining powers of the
 * element with additions in the manner of square-and-multiply. Subtraction is delegated to
 * addition.
 */
package app.core;

public abstract class FieldElement extends FieldElement2 {
    public int trace() {
        int m = byteCount();
        int shift = 31 - Integer.numberOfLeadingZeros(m);
        FieldElement2 result = this;
        int bits = 1;
        while (shift > 0) {
            result = result.pow2(bits).add(result);
            bits = m >>> (shift - 1);
            // bits holds the leading binary digits of m read so far; an odd prefix adds one more
            // squared term plus the original element.
            if ((bits & 1) != 0) {
                result = result.square().add(this);
            }
            shift--;
        }
        if (result.isZero()) {
            return 0;
        }
        // Any result other than zero or one falls through to the failure call below.
        if (result.isOne()) {
            return 1;
        }
        Require.fail("Internal error in trace calculation");
        return 0;
    }

    @Override
    public FieldElement2 subtractValue(FieldElement2 fieldElement2) {
        return add(fieldElement2);
    }

    public boolean isBinaryField() {
        return this instanceof BinaryFieldElement;
    }
    public FieldElement2 halfTrace() {
        int m = byteCount();
        // An even m is rejected before any arithmetic is done.
        if ((1 & m) == 0) {
            Require.fail("Half-trace only defined for odd m");
            return null;
        }
        int half = (m + 1) >>> 1;
        FieldElement2 result = this;
        int shift = 31 - Integer.numberOfLeadingZeros(half);
        int bits = 1;
        while (shift > 0) {
            result = result.pow2(bits << 1).add(result);
            shift--;
            bits = half >>> shift;
            if ((bits & 1) != 0) {
                result = result.pow2(2).add(this);
            }
        }
        return result;
    }
}
