/*
 * An envelope frame as the relay connection parses it (ComposeContentFunction): the id, the
 * sender, the decoded payload and the timestamp; see EnvelopeEvent.
 */
package app.core;

public final class Envelope extends EnvelopeEvent {
    public Envelope(String id, String from, byte[] payload, long at) {
        super(id, from, payload, at);
    }
}
