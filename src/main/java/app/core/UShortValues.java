/*
 * An array of unsigned shorts, kept as the signed shorts that hold their bits.
 */
package app.core;

public final class UShortValues {
    public final short[] storage;

    public UShortValues(short[] storage) {
        this.storage = storage;
    }
}
