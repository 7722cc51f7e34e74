/*
 * Writes the range at position with length through the owning Connection's writer. An IOException
 * is reported to the connection with codes 2, 2 instead of being thrown, and run returns -1
 * whether or not the write fails.
 */
package app.core;

import java.io.IOException;

public final class DelayedWriteTask extends StreamTask {
    public final long length;
    public final Connection owner;
    public final int position;

    public DelayedWriteTask(String tag, Connection owner, int position, long length) {
        super(tag, true);
        this.owner = owner;
        this.position = position;
        this.length = length;
    }

    @Override
    public final long run() {
        Connection connection = this.owner;
        try {
            connection.writer.writeRange(this.position, this.length);
            return -1;
        } catch (IOException e) {
            connection.reportError(2, 2, e);
            return -1;
        }
    }
}
