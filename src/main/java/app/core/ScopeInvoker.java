/*
 * Holds the arguments of one composable call so that it can be replayed later with a fresh
 * composer. The constructor that is used sets kind. invoke uses kind to cast the stored fields
 * back, then calls TextKt.text for kind 0 or ComposeUi.commandPanel for any other kind. The param
 * argument of invoke is ignored, and the result is always UnitValue.INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ScopeInvoker implements Function2 {
    /**
     * The same slots hold different values per kind: for kind 0, arg6 is the second int and arg7
     * the changed flags; for kind 1, arg6 is the changed flags and arg7 the defaults.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Modifier2 arg4;
    public final int arg5;
    public final boolean flag;
    public final int arg6;
    public final int arg7;

    public ScopeInvoker(
            DensityScale text,
            Modifier2 modifier,
            TextStyle style,
            boolean enabled,
            int first,
            int second,
            Transform onFirst,
            Transform onSecond,
            int changed) {
        kind = 0;
        arg0 = text;
        arg4 = modifier;
        arg1 = style;
        flag = enabled;
        arg5 = first;
        arg6 = second;
        arg2 = onFirst;
        arg3 = onSecond;
        arg7 = changed;
    }

    public ScopeInvoker(
            CommandManager manager,
            DesktopsState desktops,
            RoomRequest request,
            String label,
            Modifier2 modifier,
            int index,
            boolean enabled,
            int changed,
            int defaults) {
        kind = 1;
        arg0 = manager;
        arg1 = desktops;
        arg2 = request;
        arg3 = label;
        arg4 = modifier;
        arg5 = index;
        flag = enabled;
        arg6 = changed;
        arg7 = defaults;
    }

    @Override
    public final Object invoke(Object compose, Object param) {
        UnitValue compositions = UnitValue.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) compose;
                // ORs in the lowest bit of the stored flags (arg7 for kind 0) before passing them
                // through updateChangedFlags; for example, stored 0b100 becomes 0b101.
                int changed = ZipEntryUtils.updateChangedFlags(arg7 | 1);
                TextKt.text((DensityScale) arg0, arg4, (TextStyle) arg1, flag, arg5, arg6, (Transform) arg2, (Transform) arg3, composer, changed);
                return compositions;
            }
            default: {
                Composer composer = (Composer) compose;
                // For kind 1 the flags come from arg6, and arg7 is forwarded unchanged as the last
                // argument.
                int changed = ZipEntryUtils.updateChangedFlags(arg6 | 1);
                ComposeUi.commandPanel(
                        (CommandManager) arg0,
                        (DesktopsState) arg1,
                        (RoomRequest) arg2,
                        (String) arg3,
                        arg4,
                        arg5,
                        flag,
                        composer,
                        changed,
                        arg7);
                return compositions;
            }
        }
    }
}
