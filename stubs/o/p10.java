/*
 * Stands in for protobuf's ByteString as o.i14 uses it: an immutable run of bytes and its size.
 */
package o;

public final class p10 {
    final byte[] bytes;

    public p10(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof p10 && java.util.Arrays.equals(bytes, ((p10) other).bytes);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(bytes);
    }
}
