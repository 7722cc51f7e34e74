/*
 * Stands in for Play services' parcel helper: the class loader that parcelables are read with.
 */
package app.core;

public final class ParcelCodec {
    public static final ClassLoader marker = ParcelCodec.class.getClassLoader();

    private ParcelCodec() {
    }
}
