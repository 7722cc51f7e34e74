/*
 * Runs MarkdownRendererKt.diffView again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function2;

public final class DiffViewUpdate implements Function2 {
    private final String fileName;
    private final List lines;
    private final int mode;
    private final z72 modifier;
    private final int changed;

    public DiffViewUpdate(String fileName, List lines, int mode, z72 modifier, int changed, int variant) {
        this.fileName = fileName;
        this.lines = lines;
        this.mode = mode;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        MarkdownRendererKt.diffView(fileName, lines, mode, modifier, (gf0) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
