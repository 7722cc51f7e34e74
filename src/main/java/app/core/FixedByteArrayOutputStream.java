/*
 * Collects written bytes into one preallocated array, with count marking how many bytes at the
 * start of buffer are valid.
 */
package app.core;

import java.io.OutputStream;

/**
 * OutputStream that writes bytes to a fixed-capacity internal array (unlike ByteArrayOutputStream which grows).
 */
public final class FixedByteArrayOutputStream extends OutputStream {
    public final byte[] buffer;
    public int count;

    /**
     * The capacity never changes; writes must stay within maxSize in total, or the array copy or
     * store throws IndexOutOfBoundsException.
     */
    public FixedByteArrayOutputStream(int maxSize) {
        this.buffer = new byte[maxSize];
        this.count = 0;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] b) {
        System.arraycopy(b, 0, buffer, count, b.length);
        this.count += b.length;
    }

    @Override // java.io.OutputStream
    public final void write(int b) {
        byte[] bArr = this.buffer;
        int i = this.count;
        this.count = i + 1;
        bArr[i] = (byte) b;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] b, int off, int len) {
        System.arraycopy(b, off, this.buffer, this.count, len);
        this.count += len;
    }
}
