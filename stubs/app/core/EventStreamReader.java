/*
 * Stands in for OkHttp's ServerSentEventReader as bundled into app.core, and hands on to it: reads
 * one server-sent event at a time from the body. Events go to the owner when it takes them.
 */
package app.core;

import java.io.IOException;

import okhttp3.sse.internal.ServerSentEventReader;
import okio.BufferedSource;

public final class EventStreamReader {
    public final ServerSentEventReader reader;

    public EventStreamReader(BufferedSource source, Object owner) {
        ServerSentEventReader.Callback callback = owner instanceof ServerSentEventReader.Callback
                ? (ServerSentEventReader.Callback) owner : new ServerSentEventReader.Callback() {
                    @Override
                    public void onEvent(String id, String type, String data) {
                    }

                    @Override
                    public void onRetryChange(long timeMs) {
                    }
                };
        this.reader = new ServerSentEventReader(source, callback);
    }

    // False once the stream is exhausted.
    public boolean readEvent() throws IOException {
        return reader.processNextEvent();
    }
}
