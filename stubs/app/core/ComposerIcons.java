/*
 * The composer bar's send button content: the send arrow icon, 20 dp, in the content colour of
 * the surface around it.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ComposerIcons {
    public static final Function2 send = (composer, changed) -> {
        Icon2.Icon(AppIcons.get(AppIcons.ARROW_UP), null, androidx.compose.foundation.layout.d.m(EmptyModifier.INSTANCE, 20f), Colors.UNSPECIFIED,
                (Composer) composer, 432, 0);
        return UnitValue.INSTANCE;
    };
    public static final Function2 sendInRow = send;

    private ComposerIcons() {
    }
}
