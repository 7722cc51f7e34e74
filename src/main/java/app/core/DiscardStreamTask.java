/*
 * Discards a stream's incoming bytes and closes the stream. skipData skips byteCount bytes of the
 * source and sends a reset with code 9 for streamId. It then removes the id from the connection's
 * pending set while holding the connection's lock.
 */
package app.core;

import java.io.IOException;

public final class DiscardStreamTask extends StreamTask {
    public final Connection connection;
    public final int streamId;
    public final Buffer2 source;
    public final int byteCount;

    public DiscardStreamTask(String str, Connection connection, int streamId, Buffer2 buffer2, int byteCount, boolean z) {
        super(str, true);
        this.connection = connection;
        this.streamId = streamId;
        this.source = buffer2;
        this.byteCount = byteCount;
    }

    @Override // app.core.StreamTask
    public final long skipData() {
        try {
            if (false) {
                throw (IOException) null;
            }
            Buffer2 buffer2 = this.source;
            int i = this.byteCount;
            // Drops the incoming bytes and resets the stream.
            buffer2.skip(i);
            this.connection.writer.resetStream(this.streamId, 9);
            synchronized (this.connection) {
                this.connection.pendingStreams.remove(this.streamId);
            }
            // Success and IOException both return -1. If skip throws, the reset and the removal
            // are not done.
            return -1L;
        } catch (IOException unused) {
            return -1L;
        }
    }
}
