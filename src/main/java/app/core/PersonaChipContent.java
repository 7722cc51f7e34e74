/*
 * The label of the AI composer bar's persona chip: the bot persona the chat talks as.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class PersonaChipContent implements Function2 {
    public final BotPersona persona;
    public final int kind;

    public PersonaChipContent(BotPersona persona, int kind) {
        this.persona = persona;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        String label = String.format(ChatUtils.getStringResource(com.torderel.app.R.string.ai_bot_persona, (Composer) composer), persona.name);
        Texts.text(label, androidx.compose.foundation.layout.c.j(EmptyModifier.INSTANCE, 10.0F, 6.0F), Colors.UNSPECIFIED, 0L, null, null,
                0L, null, 0L, 2, true, 1, 1, null, (Composer) composer, 0, 0, 122876);
        return UnitValue.INSTANCE;
    }
}
