/*
 * The fields of the new persona dialog (AppHelpers.renderEffectHost): its name, instructions and
 * description, and whether it may search the web and use tools.
 */
package app.core;

import com.torderel.app.R;

import kotlin.jvm.functions.Function2;

public final class FormStateLambda implements Function2 {
    public final ja2 name;
    public final ja2 instructions;
    public final ja2 description;
    public final ja2 search;
    public final ja2 tools;

    public FormStateLambda(ja2 name, ja2 instructions, ja2 description, ja2 search, ja2 tools) {
        this.name = name;
        this.instructions = instructions;
        this.description = description;
        this.search = search;
        this.tools = tools;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScreenKit.column(c, ScreenKit.fillWidth(), 8.0f, () -> {
            field(c, name, R.string.persona_name, "persona.name");
            field(c, instructions, R.string.persona_instructions, "persona.instructions");
            field(c, description, R.string.persona_description, "persona.description");
            toggle(c, search, R.string.ai_bot_search_settings_title, "persona.search");
            toggle(c, tools, R.string.persona_tools, "persona.tools");
        });
        return UnitValue.INSTANCE;
    }

    private static void field(Composer c, ja2 state, int label, String tag) {
        ScreenKit.textField(c, (String) state.getValue(), ScreenKit.string(c, label), true, tag, value -> {
            state.setValue(value);
            return UnitValue.INSTANCE;
        });
    }

    private static void toggle(Composer c, ja2 state, int label, String tag) {
        ScreenKit.switchRow(c, ScreenKit.string(c, label), (Boolean) state.getValue(), true, tag, value -> {
            state.setValue(value);
            return UnitValue.INSTANCE;
        });
    }
}
