/*
 * Declares two int-to-int conversions, toIndex and toCount.
 */
package app.core;

public interface IndexMapper {

    public abstract int toIndex(int n);

    public abstract int toCount(int n);

    // toIndex under the name the text field's highlight drawing calls it by.
    default int map(int n) {
        return toIndex(n);
    }
}
