/*
 * Shared BigIntValue wrappers for 2 and 3, built once when the class initialises.
 */
package app.core;

import java.math.BigInteger;

public abstract class BigIntConstants {
    public static final BigIntValue TWO;
    public static final BigIntValue THREE;

    static {
        BigIntValue bigIntValue = new BigIntValue(BigInteger.valueOf(2L));
        TWO = bigIntValue;
        THREE = new BigIntValue(BigInteger.valueOf(3L));
    }
}
