/*
 * Reports the index of an unpaired surrogate and a second bound.
 */
package app.core;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        super(eu1.i(i, i2, "Unpaired surrogate at index ", " of "));
    }
}
