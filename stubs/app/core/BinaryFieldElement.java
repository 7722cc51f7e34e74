/*
 * An element of the binary field GF(2^m) of a curve over a characteristic-2 field (Bouncy
 * Castle's ECFieldElement.F2m as the bundled build renamed it): a polynomial over GF(2) of degree
 * below m, reduced by x^m + x^k... + 1 with the exponents ks. Sums are XOR. The method names are
 * those of FieldElement2 here: invert adds one, negate is the multiplicative inverse, inverse the
 * additive one (the element itself), subtract divides and twice is the square root.
 */
package app.core;

import java.math.BigInteger;

public final class BinaryFieldElement extends FieldElement {
    public final int m;
    public final int[] ks;
    public final BigInteger x;

    public BinaryFieldElement(int m, int[] ks, LongArray2 x) {
        this(m, ks, x.toBigInteger());
    }

    private BinaryFieldElement(int m, int[] ks, BigInteger x) {
        this.m = m;
        this.ks = ks;
        this.x = x;
    }

    private BinaryFieldElement of(BigInteger value) {
        return new BinaryFieldElement(m, ks, value);
    }

    private static BigInteger bits(FieldElement2 other) {
        return ((BinaryFieldElement) other).x;
    }

    /** The carry-less product of a and b, reduced modulo the field polynomial. */
    private BigInteger reduce(BigInteger a, BigInteger b) {
        BigInteger product = BigInteger.ZERO;
        for (int i = b.bitLength() - 1; i >= 0; i--) {
            product = product.shiftLeft(1);
            if (b.testBit(i)) {
                product = product.xor(a);
            }
        }
        BigInteger modulus = BigInteger.ONE.setBit(m);
        for (int k : ks) {
            modulus = modulus.setBit(k);
        }
        for (int top = product.bitLength() - 1; top >= m; top = product.bitLength() - 1) {
            product = product.xor(modulus.shiftLeft(top - m));
        }
        return product;
    }

    @Override
    public int byteCount() {
        return m;
    }

    @Override
    public FieldElement2 add(FieldElement2 other) {
        return of(x.xor(bits(other)));
    }

    @Override
    public BigInteger toBigInteger() {
        return x;
    }

    @Override
    public FieldElement2 invert() {
        return of(x.flipBit(0));
    }

    @Override
    public FieldElement2 multiply(FieldElement2 other) {
        return of(reduce(x, bits(other)));
    }

    /** x^(2^m - 2), the product of x^2, x^4, ..., x^(2^(m-1)). */
    @Override
    public FieldElement2 negate() {
        if (x.signum() == 0) {
            Errors.throwNotInvertible();
            return null;
        }
        BigInteger power = x;
        BigInteger result = BigInteger.ONE;
        for (int i = 1; i < m; i++) {
            power = reduce(power, power);
            result = reduce(result, power);
        }
        return of(result);
    }

    @Override
    public FieldElement2 inverse() {
        return this;
    }

    @Override
    public FieldElement2 subtract(FieldElement2 other) {
        return multiply(other.negate());
    }

    /** The square root: squaring m - 1 times, since squaring m times gives the element back. */
    @Override
    public FieldElement2 twice() {
        BigInteger root = x;
        for (int i = 1; i < m; i++) {
            root = reduce(root, root);
        }
        return of(root);
    }

    @Override
    public FieldElement2 square() {
        return of(reduce(x, x));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BinaryFieldElement && ((BinaryFieldElement) obj).m == m && ((BinaryFieldElement) obj).x.equals(x);
    }

    @Override
    public int hashCode() {
        return x.hashCode() ^ m;
    }
}
