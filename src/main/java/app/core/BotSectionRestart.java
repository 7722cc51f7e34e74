/*
 * Runs ChatUtils.RenderBotSection again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class BotSectionRestart implements Function2 {
    private final EditorText photo;
    private final String frag;
    private final RoomSelection selection;
    private final boolean enabled;
    private final String removeHandler;
    private final Transform evaluate;
    private final int changed;

    public BotSectionRestart(EditorText photo, String frag, RoomSelection selection, boolean enabled, String removeHandler, Transform evaluate, int changed) {
        this.photo = photo;
        this.frag = frag;
        this.selection = selection;
        this.enabled = enabled;
        this.removeHandler = removeHandler;
        this.evaluate = evaluate;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ChatUtils.RenderBotSection(photo, frag, selection, enabled, removeHandler, evaluate, (Composer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
