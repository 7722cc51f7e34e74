/*
 * One team-log publication ready for the relay: its envelope id, the recipient device ids, the
 * envelope's canonical bytes and the log's largest lamport time when it was built.
 */
package app.core;

import java.util.List;

public final class PublicationItem {
    public final String id;
    public final List recipients;
    public final byte[] bytes;
    public final long lamport;

    public PublicationItem(String id, List recipients, byte[] bytes, long lamport) {
        this.id = id;
        this.recipients = recipients;
        this.bytes = bytes;
        this.lamport = lamport;
    }
}
