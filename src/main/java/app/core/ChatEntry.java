/*
 * One turn of a stored chat thread: the prompt (also read as text), the model, the reply, the
 * turn's status, the finish reason, the failure kind if it failed, the attachments and the bot
 * trace (also read as trace).
 */
package app.core;

import java.util.List;

public final class ChatEntry {
    public final String prompt;
    public final String text;
    public final String model;
    public final String reply;
    public final String key;
    public final TurnStatus status;
    public final String finish;
    public final FailureKind error;
    public final List attachments;
    public final BotTrace botTrace;
    public final BotTrace trace;

    public ChatEntry(String prompt, String model, String reply, TurnStatus status, String finish, FailureKind error, List attachments, BotTrace botTrace) {
        this.prompt = prompt;
        this.text = prompt;
        this.model = model;
        this.reply = reply;
        this.key = reply;
        this.status = status;
        this.finish = finish;
        this.error = error;
        this.attachments = attachments;
        this.botTrace = botTrace;
        this.trace = botTrace;
    }

    /*
     * A copy with the given values where mask's bit is clear: bit 0 prompt, 2 reply, 3 status,
     * 4 finish, 5 error, 7 trace (bits 1 and 6, the model and attachments, are always kept).
     */
    public static ChatEntry copy$default(ChatEntry entry, String prompt, String reply, MessageStatus status, String finish, FailureKind error, BotTrace trace, int mask) {
        return new ChatEntry((mask & 1) != 0 ? entry.prompt : prompt, entry.model,
                (mask & 4) != 0 ? entry.reply : reply,
                (mask & 8) != 0 ? entry.status : (TurnStatus) status,
                (mask & 16) != 0 ? entry.finish : finish,
                (mask & 32) != 0 ? entry.error : error,
                entry.attachments,
                (mask & 128) != 0 ? entry.botTrace : trace);
    }

    public static ChatEntry copy(ChatEntry entry, String prompt, String reply, MessageStatus status, String finish, FailureKind error, BotTrace trace, int mask) {
        return copy$default(entry, prompt, reply, status, finish, error, trace, mask);
    }

    public static ChatEntry copyWith(ChatEntry entry, String prompt, String reply, MessageStatus status, String finish, FailureKind error, BotTrace trace, int mask) {
        return copy$default(entry, prompt, reply, status, finish, error, trace, mask);
    }
}
