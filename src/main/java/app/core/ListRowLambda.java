/*
 * The SSH ports card of a pod (kind 14): one row per mapped port, its name and the port it is
 * reached on.
 */
package app.core;

import java.util.Map;

public final class ListRowLambda implements sb1 {
    public final int kind;
    public final SshAccess access;
    public final ThemeColors colors;

    public ListRowLambda(int kind, SshAccess access, ThemeColors colors) {
        this.kind = kind;
        this.access = access;
        this.colors = colors;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ScreenKit.column(composer, ScreenKit.fillWidth(), 4.0F, () -> {
                for (Map.Entry<String, Integer> port : access.getMappedPorts().entrySet()) {
                    ScreenKit.row(composer, ScreenKit.fillWidth(), 8.0F, () -> {
                        ScreenKit.text(composer, port.getKey(), ScreenKit.BODY, colors.textSecondary, EmptyModifier.INSTANCE);
                        ScreenKit.text(composer, String.valueOf(port.getValue()), ScreenKit.BODY, colors.textPrimary, EmptyModifier.INSTANCE);
                    });
                }
            });
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
