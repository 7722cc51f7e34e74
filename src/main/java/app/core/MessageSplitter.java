/*
 * How the relay splits one long chat message of a remote task into parts, and how RequestHook
 * (the task's merged entries) reads them back: a head part keeps the message id; its following
 * pages are id-p2, id-p3, ...; an assistant message that goes on in a later turn has an id-c1
 * marker and its attached numbers as id-j<number>; a trailer id-n<count>-of<total>[-f<flag>]
 * gives the merged length in code points, the declared total and a flag.
 */
package app.core;

import java.util.List;
import java.util.function.Predicate;

public final class MessageSplitter {
    // Matched against the text after the head id of a trailer: group 1 the count, 2 the total,
    // 3 the flag (absent when the trailer has none).
    public static final TextRegex LENGTH_SUFFIX = new TextRegex("-n([0-9]+)-of([0-9]+)(?:-f([0-9]))?");

    // A user message is only split into pages, so any id but a page's or a trailer's is a head.
    public static final Predicate<String> USER_ID = id -> !id.matches(".*(-p[0-9]+|-n[0-9]+-of[0-9]+(-f[0-9])?)");

    // Other messages also carry the continued marker and numbered parts.
    public static final Predicate<String> DEFAULT_ID = id -> !id.matches(".*(-p[0-9]+|-c1|-j[0-9]+|-n[0-9]+-of[0-9]+(-f[0-9])?)");

    private MessageSplitter() {
    }

    /**
     * The part at the cursor, without consuming it, when it belongs to the same message as head
     * (same role and turn); null at the end of the list or at another message's part.
     */
    public static RemoteMessage peekNext(List messages, IndexRef cursor, RemoteMessage head) {
        if (cursor.index >= messages.size()) {
            return null;
        }
        RemoteMessage next = (RemoteMessage) messages.get(cursor.index);
        return next.role == head.role && Equality.areEqual(next.turnId, head.turnId) ? next : null;
    }
}
