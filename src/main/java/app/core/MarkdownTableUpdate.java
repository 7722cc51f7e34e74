/*
 * Runs MarkdownRendererKt.markdownTable again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

public final class MarkdownTableUpdate implements Function2 {
    private final ArrayList headers;
    private final ArrayList rows;
    private final int changed;

    public MarkdownTableUpdate(ArrayList headers, ArrayList rows, int changed, int variant) {
        this.headers = headers;
        this.rows = rows;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        MarkdownRendererKt.markdownTable(headers, rows, (gf0) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
