/*
 * Stands in for okio's Sink under the name the bundled build gave it: where a Buffer2's bytes are
 * written (write2 takes byteCount bytes from the buffer's head), flushed and closed, under a
 * timeout.
 */
package app.core;

import okio.Timeout;

public interface ByteSink {
    void write2(long byteCount, Buffer2 source);

    void flush();

    void close();

    Timeout timeout();
}
