/*
 * One chat message of a remote task after its split parts are merged: the merged message, its
 * length in code points, the total length its trailer declares (the length when there is none),
 * whether the trailer flags it, whether an assistant message continues, and the numbers of the
 * parts attached to it (its "-j" parts).
 */
package app.core;

import java.util.List;

public final class MessageEntry {
    public final RemoteMessage message;
    public final long length;
    public final long total;
    public final boolean flagged;
    public final boolean continued;
    public final List numbers;

    public MessageEntry(RemoteMessage message, long length, long total, boolean flagged, boolean continued, List numbers) {
        this.message = message;
        this.length = length;
        this.total = total;
        this.flagged = flagged;
        this.continued = continued;
        this.numbers = numbers;
    }
}
