/*
 * A number with its kind (BigIntValue is kind 1, a plain big integer).
 */
package app.core;

import java.math.BigInteger;

public interface NumericValue {
    int kind();

    BigInteger value();
}
