/*
 * Base for field elements represented by a BigInteger, with derived operations composed from the
 * abstract add, multiply, square and subtract methods.
 */
package app.core;

import java.math.BigInteger;

public abstract class FieldElement2 implements BigIntegerConstants
{
    public abstract int byteCount();
    
    public abstract FieldElement2 add(final FieldElement2 other);
    
    public int bitLength2() {
        return this.toBigInteger().bitLength();
    }
    
    public final byte[] toByteArray() {
        // The output is padded to byteLength(), so small values keep a fixed width.
        return BigIntegers.toFixedBytes(this.byteLength(), this.toBigInteger());
    }
    
    public abstract BigInteger toBigInteger();
    
    public abstract FieldElement2 invert();
    
    public final int byteLength() {
        // Rounds byteCount() up to whole groups of eight: 255 gives 32 and 256 gives 32.
        return (this.byteCount() + 7) / 8;
    }
    
    public boolean isOne() {
        // A bit length of 1 holds only for the value 1 among non-negative values.
        return this.bitLength2() == 1;
    }
    
    public boolean isZero() {
        return this.toBigInteger().signum() == 0;
    }
    
    public abstract FieldElement2 multiply(final FieldElement2 other);
    
    public FieldElement2 mulSub(final FieldElement2 other, final FieldElement2 x, final FieldElement2 y) {
        // Computes this*other - x*y with subtractValue and no separate negation.
        return this.multiply(other).subtractValue(x.multiply(y));
    }
    
    public abstract FieldElement2 negate();
    
    public FieldElement2 mulAdd(final FieldElement2 other, final FieldElement2 x, final FieldElement2 y) {
        return this.multiply(other).add(x.multiply(y));
    }
    
    public FieldElement2 squareAdd(final FieldElement2 x, final FieldElement2 y) {
        return this.square().add(x.multiply(y));
    }
    
    public abstract FieldElement2 inverse();
    
    /**
     * Squares repeatedly, giving this to the power 2^times; zero or a negative count returns this.
     */
    public FieldElement2 pow2(final int times) {
        FieldElement2 result;
        int i;
        FieldElement2 squared;
        for (result = this, i = 0; i < times; result = squared, ++i) {
            squared = result.square();
        }
        return result;
    }
    
    public abstract FieldElement2 subtract(final FieldElement2 other);
    
    public abstract FieldElement2 subtractValue(final FieldElement2 other);
    
    public boolean isOdd() {
        return this.toBigInteger().testBit(0);
    }
    
    public abstract FieldElement2 twice();
    
    @Override
    public final String toString() {
        // Prints the value in hexadecimal with no padding.
        return this.toBigInteger().toString(16);
    }
    
    public abstract FieldElement2 square();
}
