/*
 * A cloud chat's row in global search's results (MultiStepWorker 2): the account's chat thread at
 * the index, by its title (untitled when it has none) over the persona a bot thread talks to, from
 * the chat's personas; a tap hands the thread's id to the route's chat opener.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function4;

public final class CloudRowContent implements Function4 {
    public final List threads;
    public final ChatMessage chat;
    public final Transform onOpen;
    public final ThemeColors colors;
    public final int kind;

    public CloudRowContent(List threads, ChatMessage chat, Transform onOpen, ThemeColors colors, int kind) {
        this.threads = threads;
        this.chat = chat;
        this.onOpen = onOpen;
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ChatThread thread = (ChatThread) threads.get((Integer) index);
        String title = thread.title != null ? thread.title : ScreenKit.string(c, com.torderel.app.R.string.conversation_untitled);
        ScreenKit.column(c, ScreenKit.fillWidth(), 2.0f, () -> {
            ScreenKit.button(c, ScreenKit.PLAIN, title, true, "search.chat." + thread.id, () -> onOpen.transform(thread.id));
            for (Object item : chat == null || !thread.botMode ? List.of() : chat.personas) {
                BotPersona persona = (BotPersona) item;
                if (persona.id.equals(thread.personaId)) {
                    ScreenKit.text(c, persona.name, ScreenKit.CAPTION, colors.subtitleColor, null);
                }
            }
        });
        return UnitValue.INSTANCE;
    }
}
