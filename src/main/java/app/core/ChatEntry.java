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
        this.status = status;
        this.finish = finish;
        this.error = error;
        this.attachments = attachments;
        this.botTrace = botTrace;
        this.trace = botTrace;
    }
}
