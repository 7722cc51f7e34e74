/*
 * Holds one element of a 239-bit binary field as four 64-bit words, least significant word first,
 * and returns every result as a new instance. Addition is word-wise XOR, so the class relies on
 * characteristic-2 identities: x + x is zero, each element is its own additive opposite, and
 * subtracting equals adding. Multiplication, squaring and reduction go through Bits, and the wide
 * operations collect unreduced eight-word products that a single Bits.reduce folds back to four
 * words. Every operand is cast to BinaryFieldElement239, so passing any other FieldElement2 throws
 * ClassCastException.
 */
package app.core;

import java.math.BigInteger;

public final class BinaryFieldElement239 extends FieldElement {
    /**
     * Always read as exactly four words; the long[] constructor keeps the caller's array without
     * copying, so later writes to that array show through this element.
     */
    public final long[] values;

    public BinaryFieldElement239(BigInteger integer) {
        // Accepts only 0 up to 2^239 − 1; null, negative or wider values go to Require.fail, and
        // the throw null after it raises a NullPointerException if that call returns.
        if (integer == null || integer.signum() < 0 || integer.bitLength() > 239) {
            Require.fail("x value invalid for SecT239FieldElement");
            throw null;
        }
        this.values = DelayProvider.toBitLongs(239, integer);
    }

    @Override
    public final FieldElement2 add(FieldElement2 other) {
        long[] thisValues = ((BinaryFieldElement239) other).values;
        long[] thisValues2 = this.values;
        // Word-wise XOR gives both the sum and the difference; e.g. low words 0b1010 and 0b0110
        // give 0b1100.
        long r0 = thisValues2[0] ^ thisValues[0];
        long r1 = thisValues2[1] ^ thisValues[1];
        long r2 = thisValues2[2] ^ thisValues[2];
        long r3 = thisValues2[3] ^ thisValues[3];
        long[] x = {r0, r1, r2, r3};
        return new BinaryFieldElement239(x);
    }

    @Override
    public final FieldElement2 invert() {
        long[] xv = this.values;
        // Flipping only bit 0 of the low word adds the one element, so a value ending in binary 01
        // ends in 00 afterwards, and the reverse.
        long[] x = {xv[0] ^ 1, xv[1], xv[2], xv[3]};
        return new BinaryFieldElement239(x);
    }

    @Override
    public final FieldElement2 subtract(FieldElement2 other) {
        // Multiplies by the result of other.negate(), the exponent chain below, so a zero other
        // ends in Errors.throwNotInvertible.
        return multiply(other.negate());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BinaryFieldElement239)) {
            return false;
        }
        BinaryFieldElement239 other = (BinaryFieldElement239) obj;
        return TaskRequestUtils.isEqualLongs(this.values, other.values);
    }

    @Override
    public final int byteCount() {
        // 239 is the same width the BigInteger constructor enforces.
        return 239;
    }

    @Override
    public final FieldElement2 negate() {
        long[] r = new long[4];
        long[] xv = this.values;
        // A zero element skips the chain and goes to Errors.throwNotInvertible.
        if (!TaskRequestUtils.isZeroLongs(xv)) {
            long[] T00 = new long[4];
            long[] T1 = new long[4];
            // Counting each square as doubling the exponent and each multiply as adding exponents,
            // the temporaries hold x raised to runs of 2, 3, 6, 7, 14, 28, 29, 58, 59, 118, 119
            // and 238 one-bits, reusing earlier runs so twelve multiplications suffice.
            Bits.square(xv, T00);
            Bits.multiplyField(T00, xv, T00);
            Bits.square(T00, T00);
            Bits.multiplyField(T00, xv, T00);
            Bits.squareN(3, T00, T1);
            Bits.multiplyField(T1, T00, T1);
            Bits.square(T1, T1);
            Bits.multiplyField(T1, xv, T1);
            Bits.squareN(7, T1, T00);
            Bits.multiplyField(T00, T1, T00);
            Bits.squareN(14, T00, T1);
            Bits.multiplyField(T1, T00, T1);
            Bits.square(T1, T1);
            Bits.multiplyField(T1, xv, T1);
            Bits.squareN(29, T1, T00);
            Bits.multiplyField(T00, T1, T00);
            Bits.square(T00, T00);
            Bits.multiplyField(T00, xv, T00);
            Bits.squareN(59, T00, T1);
            Bits.multiplyField(T1, T00, T1);
            Bits.square(T1, T1);
            Bits.multiplyField(T1, xv, T1);
            Bits.squareN(119, T1, T00);
            Bits.multiplyField(T00, T1, T00);
            // The final squaring shifts the 238 one-bits up by one, giving exponent 2^239 − 2.
            Bits.square(T00, r);
            return new BinaryFieldElement239(r);
        }
        Errors.throwNotInvertible();
        return null;
    }

    @Override
    public final int hashCode() {
        return CoroutineUtils.hashLongs(this.values, 4) ^ 0x16caffe;
    }

    @Override
    public final boolean isOne() {
        return TaskRequestUtils.isOneLongs(this.values);
    }

    @Override
    public final boolean isZero() {
        return TaskRequestUtils.isZeroLongs(this.values);
    }

    @Override
    public final FieldElement2 multiply(FieldElement2 other) {
        long[] r = new long[4];
        long[] otherValues = ((BinaryFieldElement239) other).values;
        Bits.multiplyField(this.values, otherValues, r);
        return new BinaryFieldElement239(r);
    }

    @Override
    public final FieldElement2 mulSub(FieldElement2 other, FieldElement2 other2, FieldElement2 other3) {
        // Since subtracting is the same XOR as adding, this reuses mulAdd unchanged.
        return mulAdd(other, other2, other3);
    }

    @Override
    public final FieldElement2 mulAdd(FieldElement2 other, FieldElement2 other2, FieldElement2 other3) {
        long[] a = ((BinaryFieldElement239) other).values;
        long[] b = ((BinaryFieldElement239) other2).values;
        long[] c = ((BinaryFieldElement239) other3).values;
        // tt starts at zero and collects both eight-word products before one reduction, giving
        // this·a + b·c in four words.
        long[] tt = new long[8];
        long[] T111 = new long[8];
        Bits.multiplyWide(this.values, a, T111);
        Bits.addWide(tt, T111, tt);
        long[] T112 = new long[8];
        Bits.multiplyWide(b, c, T112);
        Bits.addWide(tt, T112, tt);
        long[] r2 = new long[4];
        Bits.reduce(tt, r2);
        return new BinaryFieldElement239(r2);
    }

    @Override
    public final FieldElement2 inverse() {
        // Because add is XOR, x + x is zero, so every element is returned as its own additive
        // opposite.
        return this;
    }

    @Override
    public final FieldElement2 twice() {
        long[] z = new long[4];
        long[] xv = this.values;
        // Each word goes through AppSupport.bitMixLong and the 32-bit halves of each word pair are
        // regrouped: new0 and new2 take the low halves, new1 and new3 the high halves.
        long low0 = AppSupport.bitMixLong(xv[0]);
        long high0 = AppSupport.bitMixLong(xv[1]);
        long new0 = (high0 << 32) | (low0 & 4294967295L);
        long new1 = (high0 & (-4294967296L)) | (low0 >>> 32);
        long low1 = AppSupport.bitMixLong(xv[2]);
        long high1 = AppSupport.bitMixLong(xv[3]);
        long new2 = (high1 << 32) | (low1 & 4294967295L);
        long new3 = (high1 & (-4294967296L)) | (low1 >>> 32);
        // d0, d1 and d2 are built from new1 and new3 with 15-bit left and 49-bit right shifts; 15
        // + 49 = 64, so bits pushed out of one word land in the next.
        long d0 = new3 >>> 49;
        long d1 = (new3 << 15) | (new1 >>> 49);
        long d2 = new3 ^ (new1 << 15);
        long[] tt = new long[8];
        // Each offset r splits into word w = r >>> 6 and shift s = r & 63: 39 gives w 0, s 39, and
        // 120 gives w 1, s 56; s is never 0 here, so >>> (-s) shifts by 64 − s (25 and 8),
        // carrying the overflow into the next word.
        int[] rs = {39, 120};
        for (int i = 0; i < 2; i++) {
            int r = rs[i];
            int w = r >>> 6;
            int s = r & 63;
            tt[w] = tt[w] ^ (new1 << s);
            tt[w + 1] = tt[w + 1] ^ ((d2 << s) | (new1 >>> (-s)));
            tt[w + 2] = tt[w + 2] ^ ((d1 << s) | (d2 >>> (-s)));
            tt[w + 3] = tt[w + 3] ^ ((d0 << s) | (d1 >>> (-s)));
            tt[w + 4] = tt[w + 4] ^ (d0 >>> (-s));
        }
        // The eight-word sum is reduced to four words first; only then are the low-half words new0
        // and new2 XORed into the two lowest words.
        Bits.reduce(tt, z);
        z[0] = z[0] ^ new0;
        z[1] = z[1] ^ new2;
        return new BinaryFieldElement239(z);
    }

    @Override
    public final FieldElement2 square() {
        long[] r = new long[4];
        Bits.square(this.values, r);
        return new BinaryFieldElement239(r);
    }

    @Override
    public final FieldElement2 squareAdd(FieldElement2 other, FieldElement2 other2) {
        long[] a = ((BinaryFieldElement239) other).values;
        long[] b = ((BinaryFieldElement239) other2).values;
        long[] tt = new long[8];
        long[] T16 = new long[8];
        // The four words are spread to eight by AppSupport.spreadLongArray, the same expansion
        // halfTrace pairs with reduce, then a·b's wide product is added and one reduction gives
        // four words.
        AppSupport.spreadLongArray(4, this.values, T16);
        Bits.addWide(tt, T16, tt);
        long[] T17 = new long[8];
        Bits.multiplyWide(a, b, T17);
        Bits.addWide(tt, T17, tt);
        long[] r = new long[4];
        Bits.reduce(tt, r);
        return new BinaryFieldElement239(r);
    }

    @Override
    public final FieldElement2 pow2(int pow) {
        // Zero or negative counts return this element itself; otherwise Bits.squareN applies pow
        // squarings.
        if (pow < 1) {
            return this;
        }
        long[] r = new long[4];
        Bits.squareN(pow, this.values, r);
        return new BinaryFieldElement239(r);
    }

    @Override
    public final boolean isOdd() {
        return (this.values[0] & 1) != 0;
    }

    @Override
    public final BigInteger toBigInteger() {
        return TaskRequestUtils.toBigIntegerLongs(this.values);
    }

    @Override
    public final FieldElement2 halfTrace() {
        long[] t0 = new long[4];
        long[] t1 = new long[8];
        long[] xv = this.values;
        TaskRequestUtils.copyLongs(xv, t0);
        // The loop runs for i = 1, 3, …, 237, which is 119 passes; each does two spread-and-reduce
        // steps on t0 and then XORs the original x back in.
        for (int i = 1; i < 239; i += 2) {
            AppSupport.spreadLongArray(4, t0, t1);
            Bits.reduce(t1, t0);
            AppSupport.spreadLongArray(4, t0, t1);
            Bits.reduce(t1, t0);
            t0[0] = t0[0] ^ xv[0];
            t0[1] = t0[1] ^ xv[1];
            t0[2] = t0[2] ^ xv[2];
            t0[3] = t0[3] ^ xv[3];
        }
        return new BinaryFieldElement239(t0);
    }

    @Override
    public final boolean isBinaryField() {
        return true;
    }

    @Override
    public final int trace() {
        long[] xv = this.values;
        // Only bits 0, 81 (64 + 17) and 162 (128 + 34) are combined; the result is their XOR, 0 or
        // 1.
        return ((int) ((xv[0] ^ (xv[1] >>> 17)) ^ (xv[2] >>> 34))) & 1;
    }

    public BinaryFieldElement239(long[] values) {
        this.values = values;
    }
}
