/*
 * Numeric value backed by a BigInteger that reports kind 1. Equality and hashing delegate to the
 * BigInteger, so instances holding equal numbers are equal.
 */
package app.core;

import java.math.BigInteger;

public final class BigIntValue implements NumericValue {
    public final BigInteger value;

    public BigIntValue(BigInteger bigInteger) {
        this.value = bigInteger;
    }

    @Override
    public final int kind() {
        return 1;
    }

    @Override
    public final BigInteger value() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another BigIntValue can compare equal, even if a different NumericValue holds the
        // same number.
        if (!(obj instanceof BigIntValue)) {
            return false;
        }
        return this.value.equals(((BigIntValue) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
