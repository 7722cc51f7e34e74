/*
 * The new persona dialog's confirm button (kind 1): "Save", enabled once the name and the
 * instructions hold text; it adds the persona to the repository (PersonaRepository.addCustomPersona)
 * with the fields and switches as they stand.
 */
package app.core;

import com.torderel.app.R;

import kotlin.jvm.functions.Function2;

public final class FormContentLambda implements Function2 {
    public final PersonaRepository repository;
    public final ja2 name;
    public final ja2 description;
    public final ja2 instructions;
    public final ja2 search;
    public final ja2 tools;
    public final int kind;

    public FormContentLambda(PersonaRepository repository, ja2 name, ja2 description, ja2 instructions, ja2 search, ja2 tools, int kind) {
        this.repository = repository;
        this.name = name;
        this.description = description;
        this.instructions = instructions;
        this.search = search;
        this.tools = tools;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        boolean ready = !((String) name.getValue()).trim().isEmpty() && !((String) instructions.getValue()).trim().isEmpty();
        ScreenKit.button(c, ScreenKit.FILLED, ScreenKit.string(c, R.string.ai_action_save), ready, "persona.save", () -> {
            PersonaRepository.addCustomPersona(repository, (String) name.getValue(), (String) description.getValue(),
                    (String) instructions.getValue(), (Boolean) search.getValue(), (Boolean) tools.getValue());
            return UnitValue.INSTANCE;
        });
        return UnitValue.INSTANCE;
    }
}
