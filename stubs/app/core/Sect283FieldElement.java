/*
 * Stand-in for Bouncy Castle's SecT283FieldElement: an element of the binary field of 2^283
 * elements as five 64-bit words, lowest first. The arithmetic is handed on to the served library's element; the
 * bundled copy's scrambled member names (see BinaryFieldElement239) map as: invert is addOne,
 * negate is the multiplicative inverse, inverse the additive one, subtract divides, subtractValue
 * subtracts and twice is the square root (null when there is none).
 */
package app.core;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT283FieldElement;
import org.bouncycastle.math.raw.Nat320;

public final class Sect283FieldElement extends FieldElement {
    public final long[] value;
    private final SecT283FieldElement element;

    public Sect283FieldElement(BigInteger value) {
        this(new SecT283FieldElement(value));
    }

    private Sect283FieldElement(ECFieldElement element) {
        this.element = (SecT283FieldElement) element;
        this.value = Nat320.fromBigInteger64(element.toBigInteger());
    }

    private static ECFieldElement of(FieldElement2 other) {
        return ((Sect283FieldElement) other).element;
    }

    private static Sect283FieldElement wrap(ECFieldElement element) {
        return element == null ? null : new Sect283FieldElement(element);
    }

    @Override
    public int byteCount() {
        return element.getFieldSize();
    }

    @Override
    public FieldElement2 add(FieldElement2 other) {
        return wrap(element.add(of(other)));
    }

    @Override
    public BigInteger toBigInteger() {
        return element.toBigInteger();
    }

    @Override
    public FieldElement2 invert() {
        return wrap(element.addOne());
    }

    @Override
    public FieldElement2 multiply(FieldElement2 other) {
        return wrap(element.multiply(of(other)));
    }

    @Override
    public FieldElement2 negate() {
        return wrap(element.invert());
    }

    @Override
    public FieldElement2 inverse() {
        return wrap(element.negate());
    }

    @Override
    public FieldElement2 subtract(FieldElement2 other) {
        return wrap(element.divide(of(other)));
    }

    @Override
    public FieldElement2 subtractValue(FieldElement2 other) {
        return wrap(element.subtract(of(other)));
    }

    @Override
    public FieldElement2 twice() {
        return wrap(element.sqrt());
    }

    @Override
    public FieldElement2 square() {
        return wrap(element.square());
    }
}
