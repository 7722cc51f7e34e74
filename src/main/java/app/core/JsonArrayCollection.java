/*
 * A call between two people as the social server reports it (the "call" object of its replies):
 * the call's id, the other side's public id (name), its status ("ringing", "accepted", ...),
 * whether this side placed it, and whether it failed. Companion parses one.
 */
package app.core;

import kotlin.text.Regex;

public final class JsonArrayCollection {
    public static final JsonArrayFactory Companion = new JsonArrayFactory();
    /** A call's session id, as the call page's address carries it. */
    public static final InboxRepository.CodeValidator sessionIdValidator =
            new InboxRepository.CodeValidator(new Regex("[A-Za-z0-9_-]{22}"));

    public final String id;
    public final String name;
    public final String status;
    public final boolean isOutgoing;
    public final boolean failed;

    public JsonArrayCollection(String id, String name, String status, boolean isOutgoing) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.isOutgoing = isOutgoing;
        this.failed = status.equals("failed");
    }
}
