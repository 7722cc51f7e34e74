/*
 * Clicks of an assistant turn's action row (AiTraceItem) that capture four values:
 * - read aloud (a TextSpeaker): stops the speaker while it reads this turn (its key), else reads
 *   the turn's reply in the language the last state holds;
 * - edit (a ChatMessage): unless a turn is running, the turn's prompt goes into the first state
 *   (which the composer takes as its draft) and the composer is marked focused (the second).
 */
package app.core;

public final class QuadAction implements Supplier2 {
    public final Object owner;
    public final Object target;
    public final ChatEntry entry;
    public final MutableState state;

    public QuadAction(TextSpeaker speaker, String key, ChatEntry entry, MutableState language) {
        this.owner = speaker;
        this.target = key;
        this.entry = entry;
        this.state = language;
    }

    public QuadAction(ChatMessage chat, MutableState draft, ChatEntry entry, MutableState focus) {
        this.owner = chat;
        this.target = draft;
        this.entry = entry;
        this.state = focus;
    }

    @Override
    public Object invoke() {
        if (owner instanceof TextSpeaker) {
            TextSpeaker speaker = (TextSpeaker) owner;
            if (Equality.areEqual(speaker.utteranceState.getValue(), target)) {
                speaker.stop();
            } else {
                Object language = state.getValue();
                speaker.speak((String) target, entry.reply, language == null ? "" : (String) language);
            }
        } else if (!((ChatMessage) owner).isRunning()) {
            ((MutableState) target).setValue(entry.prompt);
            state.setValue(Boolean.TRUE);
        }
        return UnitValue.INSTANCE;
    }
}
