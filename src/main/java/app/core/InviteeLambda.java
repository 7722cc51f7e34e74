/*
 * Composable content of the button that adds a persona to the room (kind 1): the persona's name.
 * Called with the button's row scope, the composer and the changed flags.
 */
package app.core;

public final class InviteeLambda implements ContentFunction {
    public final BotPersona persona;
    public final int kind;

    public InviteeLambda(BotPersona persona, int kind) {
        this.persona = persona;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object obj, Object obj2) {
        gf0 composer = (gf0) obj;
        int flags = ((Number) obj2).intValue();
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
            TextFieldInternals.BasicField(persona.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.V();
        }
        return UnitValue.INSTANCE;
    }
}
