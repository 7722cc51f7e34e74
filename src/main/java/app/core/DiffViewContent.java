/*
 * The body of a markdown diff block: a header with the file name and the counts of added and
 * removed lines, then every line of the diff, added lines in the success colour and removed ones
 * in the danger colour.
 */
package app.core;

import java.util.List;

public final class DiffViewContent implements sb1 {
    private final ThemeColors colors;
    private final String fileName;
    private final int added;
    private final int removed;
    private final List lines;

    public DiffViewContent(ThemeColors colors, String fileName, int added, int removed, List lines, int kind) {
        this.colors = colors;
        this.fileName = fileName;
        this.added = added;
        this.removed = removed;
        this.lines = lines;
    }

    @Override
    public Object e(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ScreenKit.column(composer, ScreenKit.tag("markdown.diff"), 2.0f, () -> {
                ScreenKit.row(composer, ScreenKit.fillWidth(), 8.0f, () -> {
                    ScreenKit.text(composer, fileName, ScreenKit.LABEL, colors.textPrimary, null);
                    ScreenKit.text(composer, "+" + added, ScreenKit.CAPTION, colors.success, null);
                    ScreenKit.text(composer, "-" + removed, ScreenKit.CAPTION, colors.danger, null);
                });
                for (Object item : lines) {
                    String line = (String) item;
                    long color = line.startsWith("+") ? colors.success : line.startsWith("-") ? colors.danger : colors.textSecondary;
                    ScreenKit.text(composer, line, ScreenKit.CAPTION, color, null);
                }
            });
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
