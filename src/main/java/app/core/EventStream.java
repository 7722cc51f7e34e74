/*
 * Reads a server-sent event stream (text/event-stream) from a response body. collect hands each
 * event to the handler as (event name, data): the name defaults to "message", several data lines
 * are joined with newlines, comment lines are skipped, and an event is dispatched at each blank
 * line. A line longer than the limit in streamConfig (an Integer, else 1 MiB) fails the stream.
 * Closing the stream closes the body and runs onClose.
 */
package app.core;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function2;

public final class EventStream implements Closeable {
    public final InputStream input;
    public final int maxLineLength;
    public final Runnable onClose;
    public boolean closed;

    public EventStream(InputStream input, Object streamConfig, Runnable onClose) {
        this.input = input;
        this.maxLineLength = streamConfig instanceof Integer ? (Integer) streamConfig : 1024 * 1024;
        this.onClose = onClose;
    }

    public final void collect(Function2 handler) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        String event = null;
        StringBuilder data = null;
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.length() > maxLineLength) {
                throw new IOException("Event stream line too long");
            }
            if (line.isEmpty()) {
                if (data != null) {
                    handler.invoke(event == null ? "message" : event, data.toString());
                }
                event = null;
                data = null;
                continue;
            }
            if (line.startsWith(":")) {
                continue;
            }
            int colon = line.indexOf(':');
            String field = colon < 0 ? line : line.substring(0, colon);
            String value = colon < 0 ? "" : line.substring(colon + 1);
            if (value.startsWith(" ")) {
                value = value.substring(1);
            }
            if (field.equals("event")) {
                event = value;
            } else if (field.equals("data")) {
                if (data == null) {
                    data = new StringBuilder(value);
                } else {
                    data.append('\n').append(value);
                }
            }
        }
        if (data != null) {
            handler.invoke(event == null ? "message" : event, data.toString());
        }
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        try {
            input.close();
        } finally {
            onClose.run();
        }
    }
}
