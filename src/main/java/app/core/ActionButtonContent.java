/*
 * Renders one of two icon buttons, chosen by kind: 0 gives the button tagged for retry, and any
 * other value gives the one tagged for refresh. Each branch remembers a ResetAction for the
 * command manager in the composition. It then draws its icon through MenuContentRenderer using the
 * theme colors.
 */
package app.core;

public final class ActionButtonContent implements ContentFunction {
    public final int kind;
    public final CommandManager action;
    public final ThemeColors state;

    public ActionButtonContent(CommandManager loadManager, ThemeColors loaderColors, int i) {
        this.kind = i;
        this.action = loadManager;
        this.state = loaderColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                // When the composer reports that this group need not run, skipToGroupEnd keeps the
                // content emitted before.
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    boolean changed = composer.changed(this.action);
                    Object remembered = composer.rememberedValue();
                    // The click action is rebuilt only when the manager has changed or nothing has
                    // been remembered yet, so recompositions reuse the same ResetAction.
                    if (changed || remembered == ValueHolder.DEFAULT_ON) {
                        remembered = new ResetAction(this.action, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    // The test tag on the modifier identifies the retry button; ResetAction
                    // variant 2 and renderer variant 9 belong to this branch.
                    ColorUtils.iconButton((Supplier2) remembered, androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(Modifier.INSTANCE, 48.0f, 0.0f, 2), "assistant.desktop.retry"), false, null, null, null, Assertions2.composableLambda(-1838565608, new MenuContentRenderer(this.state, 9), composer), composer, 805306368, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) obj2;
                int flags2 = (Integer) obj3;
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 17) != 16)) {
                    boolean changed2 = composer2.changed(this.action);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == ValueHolder.DEFAULT_ON) {
                        // The refresh branch uses ResetAction variant 1, renderer variant 8 and
                        // its own test tag.
                        remembered2 = new ResetAction(this.action, 1);
                        composer2.updateRememberedValue(remembered2);
                    }
                    ColorUtils.iconButton((Supplier2) remembered2, androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(Modifier.INSTANCE, 48.0f, 0.0f, 2), "assistant.desktop.refresh"), false, null, null, null, Assertions2.composableLambda(-1665714308, new MenuContentRenderer(this.state, 8), composer2), composer2, 805306368, 508);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
