/*
 * Defines ZERO as 0; class initialisation also reads Constants2.BASE.
 */
package app.core;

public abstract class DefaultValues2 {
    public static final int ZERO;

    static {
        ZERO = 0;
        int base = Constants2.BASE;
    }
}
