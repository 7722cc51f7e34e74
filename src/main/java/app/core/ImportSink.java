/*
 * Where the bytes of an imported file go, chunk by chunk.
 */
package app.core;

public interface ImportSink {
    void write(byte[] chunk, int length);
}
