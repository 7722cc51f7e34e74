/*
 * The card of an assistant turn (AiTraceItem, kind 0): the prompt the user sent, in the card's
 * content colour, tagged "ai.turn.prompt".
 */
package app.core;

public final class EntryCardContent implements ContentFunction {
    public final int kind;
    public final ChatEntry entry;
    public final ThemeColors colors;

    public EntryCardContent(int kind, ChatEntry entry, ThemeColors colors) {
        this.kind = kind;
        this.entry = entry;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 17) != 16)) {
            ScreenKit.text(c, entry.prompt, ScreenKit.BODY, colors.cardContent,
                    androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.j(EmptyModifier.INSTANCE, 14.0f, 10.0f), "ai.turn.prompt"));
        } else {
            c.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
