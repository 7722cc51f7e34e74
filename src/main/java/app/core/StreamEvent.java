/*
 * One event of a gateway session's stream (SessionApi.streamSession): its place in the session
 * (seq, the stream's cursor) and the message it carries; the pods screen's state keeps the latest
 * as its event.
 */
package app.core;

public class StreamEvent {
    public final long seq;
    public final ChatMessage message;

    public StreamEvent(long seq, ChatMessage message) {
        this.seq = seq;
        this.message = message;
    }
}
