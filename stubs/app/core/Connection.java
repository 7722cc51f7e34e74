/*
 * Stands in for OkHttp's Http2Connection as its stream tasks use it: the frame writer (under both
 * names the tasks read it by), the ids of streams and pushes still pending, and the error report
 * that shuts the connection down.
 */
package app.core;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

public class Connection {
    /** Writes the connection's frames. */
    public interface FrameWriter {
        void writeRange(int position, long length) throws IOException;

        void resetStream(int streamId, int errorCode) throws IOException;
    }

    public final FrameWriter writer;
    public final FrameWriter frameWriter;
    public final Object pushHandler;
    public final Set<Integer> pendingStreams = new LinkedHashSet<>();
    public final Set<Integer> pendingPushes = pendingStreams;
    public IOException failure;

    public Connection(FrameWriter writer, Object pushHandler) {
        this.writer = writer;
        this.frameWriter = writer;
        this.pushHandler = pushHandler;
    }

    // Records the first failure and forgets the pending streams, which can no longer complete.
    public synchronized void reportError(int connectionCode, int streamCode, IOException cause) {
        if (this.failure == null) {
            this.failure = cause;
        }
        this.pendingStreams.clear();
    }
}
