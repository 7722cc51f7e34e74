/*
 * Stands in for OkHttp's use of okio's Source as the HPACK reader takes it: a stream of bytes that
 * the reader buffers.
 */
package app.core;

public interface ByteSourceHolder extends okio.Source {
}
