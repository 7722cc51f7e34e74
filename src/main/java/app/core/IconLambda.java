/*
 * A surface's content that is one icon, 18 dp, in the surface's content colour: the send and stop
 * button's (kind 1).
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final int kind;
    public final ImageVector icon;

    public IconLambda(int kind, ImageVector icon) {
        this.kind = kind;
        this.icon = icon;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Icon2.Icon(icon, null, androidx.compose.foundation.layout.d.m(EmptyModifier.INSTANCE, 18.0f), Colors.UNSPECIFIED, (Composer) composer, 48, 0);
        return UnitValue.INSTANCE;
    }
}
