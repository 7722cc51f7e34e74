/*
 * Runs TextFieldInternals.Label again with the same arguments when its scope recomposes.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class LabelRestart implements Function2 {
    public final kv3 style;
    public final rd0 content;
    public final int changed;

    public LabelRestart(kv3 style, rd0 content, int changed) {
        this.style = style;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        TextFieldInternals.Label(style, content, (gf0) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
