/*
 * One bot run on a thread item: the bot, what it was asked to do, the text it was given and its
 * result (null until it has answered).
 */
package app.core;

public final class BotRunEvent {
    public final String botId;
    public final RefreshOptions kind;
    public final String text;
    public final String result;

    public BotRunEvent(String botId, RefreshOptions kind, String text, String result) {
        this.botId = botId;
        this.kind = kind;
        this.text = text;
        this.result = result;
    }
}
