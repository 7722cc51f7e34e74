/*
 * Arithmetic on field elements stored as eight 32-bit int limbs. The modulus is taken from
 * AppHelpers.CURVE_PRIME and mirrored as the BigInteger PRIME. Each operation allocates a fresh
 * eight-word array and runs limb routines from AppHelpers, TaskRequestUtils, PeopleButtons or
 * DelayProvider, passing the receiver's array only as an input. The result is wrapped in a new
 * instance. Several results are compared against CURVE_PRIME after the raw limb step and passed
 * through AppHelpers.addNineteen, and twice runs a fixed square-and-multiply chain that may return
 * null.
 */
package app.core;

import java.math.BigInteger;

public final class FieldElement25519 extends BaseStateHolder {

    /**
     * The modulus as a BigInteger, built once from CURVE_PRIME. The BigInteger constructor checks
     * its input against it, and hashCode mixes it in.
     */
    public static final BigInteger PRIME;
    public static final int[] SQRT_MINUS_ONE;
    /**
     * Eight words. The int[] constructor stores the given array itself, so a caller that keeps and
     * mutates that array changes this element; the no-argument constructor leaves it null.
     */
    public int[] limbs;

    public FieldElement25519(BigInteger bigInteger) {
        // Only values from zero up to PRIME minus one are accepted. Null, negative or larger
        // values go to Require.fail, and throw null is reached if that call returns.
        if (bigInteger != null && bigInteger.signum() >= 0 && bigInteger.compareTo(PRIME) < 0) {
            limbs = TaskRequestUtils.toIntArray256(bigInteger);
            // subtractInPlace is repeated until isGreaterOrEqual reports the limbs below
            // CURVE_PRIME; after the range check above, the loop normally exits on its first test.
            while (true) {
                int[] reduction = AppHelpers.CURVE_PRIME;
                if (!TaskRequestUtils.isGreaterOrEqual(limbs, reduction)) {
                    break;
                }
                TaskRequestUtils.subtractInPlace(reduction, limbs);
            }
            return;
        }
        Require.fail("x value invalid for Curve25519FieldElement");
        throw null;
    }

    public FieldElement25519() {}

    public FieldElement25519(int[] iArr) {
        limbs = iArr;
    }

    @Override
    public final FieldElement2 add(FieldElement2 fieldElement) {
        int[] iArr = new int[8];
        // The sum is checked against CURVE_PRIME and passed through addNineteen when it is at or
        // above it.
        TaskRequestUtils.add256(limbs, ((FieldElement25519)fieldElement).limbs, iArr);
        if (TaskRequestUtils.isGreaterOrEqual(iArr, AppHelpers.CURVE_PRIME)) {
            AppHelpers.addNineteen(iArr);
        }
        return new FieldElement25519(iArr);
    }

    @Override
    public final FieldElement2 invert() {
        int[] iArr = new int[8];
        // Computes through DelayProvider.mulSmall with 8 and the limbs, then applies the same
        // CURVE_PRIME check as add.
        DelayProvider.mulSmall(8, limbs, iArr);
        if (TaskRequestUtils.isGreaterOrEqual(iArr, AppHelpers.CURVE_PRIME)) {
            AppHelpers.addNineteen(iArr);
        }
        return new FieldElement25519(iArr);
    }

    @Override
    public final FieldElement2 subtract(FieldElement2 fieldElement) {
        int[] iArr = new int[8];
        FieldElement25519 fElement25519 = (FieldElement25519)fieldElement;
        // First forms CURVE_PRIME minus the argument's limbs in iArr, then multiplies that by this
        // element's limbs into the same array.
        PeopleButtons.subtract(AppHelpers.CURVE_PRIME, fElement25519.limbs, iArr);
        AppHelpers.multiply(iArr, limbs, iArr);
        return new FieldElement25519(iArr);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FieldElement25519)) {
            return false;
        }
        FieldElement25519 fElement25519 = (FieldElement25519)obj;
        // Equality depends only on limb contents, not on which array instance holds them.
        return TaskRequestUtils.isEqual256(limbs, fElement25519.limbs);
    }

    @Override
    public final int byteCount() {
        return PRIME.bitLength();
    }

    @Override
    public final FieldElement2 negate() {
        int[] iArr = new int[8];
        PeopleButtons.subtract(AppHelpers.CURVE_PRIME, limbs, iArr);
        return new FieldElement25519(iArr);
    }

    @Override
    public final int hashCode() {
        // XOR with PRIME's hash keeps the value tied to limb contents, matching equals: equal
        // limbs give equal hashes.
        return PRIME.hashCode() ^ Binary.hashLimbs(8, this.limbs);
    }

    @Override
    public final boolean isOne() {
        return TaskRequestUtils.isOne256(limbs);
    }

    @Override
    public final boolean isZero() {
        return TaskRequestUtils.isZero256(limbs);
    }

    @Override
    public final FieldElement2 multiply(FieldElement2 fieldElement) {
        int[] iArr = new int[8];
        AppHelpers.multiply(limbs, ((FieldElement25519)fieldElement).limbs, iArr);
        return new FieldElement25519(iArr);
    }

    @Override
    public final FieldElement2 inverse() {
        int[] fp12 = new int[8];
        int[] fp13 = AppHelpers.CURVE_PRIME;
        // fi ends as zero exactly when every limb is zero.
        int fi = 0;
        for (int i = 0; i < 8; i++) {
            fi |= limbs[i];
        }
        // Branch-free zero test over all limbs
        if ((fi >>> 1 | fi & 1) - 1 >> 31 != 0) {
            // For zero, CURVE_PRIME is passed as both operands, so the result does not depend on
            // the limbs; any other value is subtracted from CURVE_PRIME.
            TaskRequestUtils.subtract256(fp13, fp13, fp12);
        } else {
            TaskRequestUtils.subtract256(fp13, limbs, fp12);
        }
        return new FieldElement25519(fp12);
    }

    @Override
    public final FieldElement2 twice() {
        FieldElement25519 self = this;
        int[] a = limbs;
        // Zero and one skip the chain and return this same object.
        if (!TaskRequestUtils.isZero256(a) && !TaskRequestUtils.isOne256(a)) {
            // Exponentiation chain; null when neither candidate squares back to this value
            int[] t0 = new int[8];
            AppHelpers.square(a, t0);
            AppHelpers.multiply(t0, a, t0);
            AppHelpers.square(t0, t0);
            AppHelpers.multiply(t0, a, t0);
            int[] t1 = new int[8];
            AppHelpers.square(t0, t1);
            AppHelpers.multiply(t1, a, t1);
            int[] t2 = new int[8];
            AppHelpers.squareTimes(3, t1, t2);
            AppHelpers.multiply(t2, t0, t2);
            AppHelpers.squareTimes(4, t2, t0);
            AppHelpers.multiply(t0, t1, t0);
            AppHelpers.squareTimes(4, t0, t2);
            AppHelpers.multiply(t2, t1, t2);
            AppHelpers.squareTimes(15, t2, t1);
            AppHelpers.multiply(t1, t2, t1);
            AppHelpers.squareTimes(30, t1, t2);
            AppHelpers.multiply(t2, t1, t2);
            AppHelpers.squareTimes(60, t2, t1);
            AppHelpers.multiply(t1, t2, t1);
            AppHelpers.squareTimes(11, t1, t2);
            AppHelpers.multiply(t2, t0, t2);
            AppHelpers.squareTimes(120, t2, t0);
            AppHelpers.multiply(t0, t1, t0);
            AppHelpers.square(t0, t0);
            AppHelpers.square(t0, t1);
            // The first candidate is kept when its square, t1, equals the input.
            if (TaskRequestUtils.isEqual256(a, t1)) {
                return new FieldElement25519(t0);
            }
            // Otherwise the candidate is multiplied by SQRT_MINUS_ONE and checked once more.
            AppHelpers.multiply(t0, SQRT_MINUS_ONE, t0);
            AppHelpers.square(t0, t1);
            if (TaskRequestUtils.isEqual256(a, t1)) {
                return new FieldElement25519(t0);
            }
            self = null;
        }
        return self;
    }

    @Override
    public final FieldElement2 square() {
        int[] iArr = new int[8];
        AppHelpers.square(limbs, iArr);
        return new FieldElement25519(iArr);
    }

    @Override
    public final FieldElement2 subtractValue(FieldElement2 fieldElement) {
        int[] iArr = new int[8];
        AppHelpers.subtractNineteen(limbs, ((FieldElement25519)fieldElement).limbs, iArr);
        return new FieldElement25519(iArr);
    }

    @Override
    public final boolean isOdd() {
        // Parity comes from bit 0 of limbs[0] alone.
        return (this.limbs[0] & 1) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return TaskRequestUtils.toBigInteger256(this.limbs);
    }

    static {
        // PRIME is derived from the same CURVE_PRIME words, so both forms of the modulus agree.
        PRIME = TaskRequestUtils.toBigInteger256(AppHelpers.CURVE_PRIME);
        // 2^((p - 1) / 4), a square root of -1, as little-endian 32-bit words.
        SQRT_MINUS_ONE = new int[]{0x4a0ea0b0, 0xc4ee1b27, 0xad2fe478, 0x2f431806, 0x3dfbd7a7, 0x2b4d0099, 0x4fc1df0b, 0x2b832480};
    }
}
