/*
 * A persona's row in the personas' list (MultiStepWorker 1): the persona at the index, by its
 * name; a tap hands its id to the list's selection callback.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function4;

public final class PersonaRowContent implements Function4 {
    public final List personas;
    public final Transform onSelect;
    public final int kind;

    public PersonaRowContent(List personas, Transform onSelect, int kind) {
        this.personas = personas;
        this.onSelect = onSelect;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        BotPersona persona = (BotPersona) personas.get((Integer) index);
        ScreenKit.button((Composer) composer, ScreenKit.PLAIN, persona.name, true, null, () -> onSelect.transform(persona.id));
        return UnitValue.INSTANCE;
    }
}
