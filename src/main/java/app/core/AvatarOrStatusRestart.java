/*
 * Runs a composable of AppHelpers2 again with the same arguments when its restart scope is
 * invalidated: kind 0 Avatar(bitmap, modifier), kind 8 DesktopStatusMessage(state, testTag).
 */
package app.core;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function2;

public final class AvatarOrStatusRestart implements Function2 {
    private final int kind;
    private final Object first;
    private final Object second;
    private final int changed;

    public AvatarOrStatusRestart(Bitmap bitmap, z72 modifier, int changed, int kind) {
        this(kind, bitmap, modifier, changed);
    }

    public AvatarOrStatusRestart(DesktopsState state, String testTag, int changed, int kind) {
        this(kind, state, testTag, changed);
    }

    private AvatarOrStatusRestart(int kind, Object first, Object second, int changed) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = Bits.updateChangedFlags(changed | 1);
        if (kind == 8) {
            AppHelpers2.DesktopStatusMessage((DesktopsState) first, (String) second, (gf0) composer, flags);
        } else {
            AppHelpers2.Avatar((Bitmap) first, (z72) second, (gf0) composer, flags);
        }
        return UnitValue.INSTANCE;
    }
}
