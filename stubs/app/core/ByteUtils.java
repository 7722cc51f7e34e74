/*
 * Stands in for OkHttp's shared empty byte array.
 */
package app.core;

public final class ByteUtils {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private ByteUtils() {
    }
}
