/*
 * An element of the binary field GF(2^m) of a curve over a characteristic-2 field (Bouncy
 * Castle's ECFieldElement.F2m as the bundled build renamed it), handed on to the served
 * ECFieldElement.F2m: the field x^m + x^k... + 1 has the exponents ks. The method names are those
 * of FieldElement2 here: invert adds one, negate is the multiplicative inverse, inverse the
 * additive one (the element itself), subtract divides and twice is the square root.
 */
package app.core;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;

public final class BinaryFieldElement extends FieldElement {
    private final ECFieldElement value;

    public BinaryFieldElement(int m, int[] ks, LongArray2 x) {
        // The served F2m is made only through a curve over its field; a and b do not matter here.
        this(new ECCurve.F2m(m, ks[0], ks.length > 1 ? ks[1] : 0, ks.length > 1 ? ks[2] : 0,
                BigInteger.ZERO, BigInteger.ONE).fromBigInteger(x.toBigInteger()));
    }

    private BinaryFieldElement(ECFieldElement value) {
        this.value = value;
    }

    private static ECFieldElement bc(FieldElement2 other) {
        return ((BinaryFieldElement) other).value;
    }

    @Override
    public int byteCount() {
        return value.getFieldSize();
    }

    @Override
    public FieldElement2 add(FieldElement2 other) {
        return new BinaryFieldElement(value.add(bc(other)));
    }

    @Override
    public BigInteger toBigInteger() {
        return value.toBigInteger();
    }

    @Override
    public FieldElement2 invert() {
        return new BinaryFieldElement(value.addOne());
    }

    @Override
    public FieldElement2 multiply(FieldElement2 other) {
        return new BinaryFieldElement(value.multiply(bc(other)));
    }

    @Override
    public FieldElement2 negate() {
        return new BinaryFieldElement(value.invert());
    }

    @Override
    public FieldElement2 inverse() {
        return this;
    }

    @Override
    public FieldElement2 subtract(FieldElement2 other) {
        return new BinaryFieldElement(value.divide(bc(other)));
    }

    @Override
    public FieldElement2 twice() {
        return new BinaryFieldElement(value.sqrt());
    }

    @Override
    public FieldElement2 square() {
        return new BinaryFieldElement(value.square());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BinaryFieldElement && ((BinaryFieldElement) obj).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
