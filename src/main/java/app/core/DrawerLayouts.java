/*
 * The screen host's navigation drawer: a drawer state remembered closed, a permanent drawer that
 * shows the sheet beside the body on wide screens, and a modal drawer that shows the sheet over
 * the body, dimmed by a scrim, while its state is open.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

public final class DrawerLayouts {
    private DrawerLayouts() {
    }

    public static DrawerState rememberDrawerState(Composer composer) {
        Object kept = composer.rememberedValue();
        if (kept == Composer.EMPTY) {
            kept = new DrawerState(DrawerValue.Closed);
            composer.updateRememberedValue(kept);
        }
        return (DrawerState) kept;
    }

    public static void permanent(ComposableContent sheet, Modifier2 modifier, ComposableContent body, Composer composer, int changed) {
        composer.startReplaceGroup(-1230473140);
        layout(composer, new RowColumnPolicy(true, Arrangements.START, Alignment.TOP_START), modifier);
        sheet.invoke(composer, 0);
        body.invoke(composer, 0);
        composer.end(true);
        composer.endReplaceGroup();
    }

    public static void modal(ComposableContent sheet, Modifier2 modifier, DrawerState state, boolean gesturesEnabled, long scrimColor, ComposableContent body, Composer composer, int changed) {
        composer.startReplaceGroup(-1230473141);
        layout(composer, BoxLayout.boxMeasurePolicy(Alignment.TOP_START, false), modifier);
        body.invoke(composer, 0);
        // The sheet is composed only while the drawer is open, so it leaves the tree when closed,
        // over a scrim on the body whose tap closes it where gestures may.
        if (state.isOpen()) {
            composer.startReplaceGroup(-1230473142);
            CoroutineScope scope = Effects.rememberScope(composer);
            z72 scrim = new FillElement(true, true, 1f).then(new androidx.compose.foundation.BackgroundElement(
                    Colors.isSpecified(scrimColor) && scrimColor != 0L ? scrimColor : Colors.copy(Colors.BLACK, 0.32f), ShapeSource.RECTANGLE));
            if (gesturesEnabled) {
                scrim = scrim.then(new androidx.compose.foundation.ClickableElement(null, null, false, true, null, null,
                        () -> Coroutines.launch$default(scope, null, null, new DrawerLoop(state, null, 0), 3)));
            }
            Layouts.layout(composer, scrim, Layouts.EMPTY);
            sheet.invoke(composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1230473143);
            composer.endReplaceGroup();
        }
        composer.end(true);
        composer.endReplaceGroup();
    }

    // Starts a layout node with the policy and modifier; the caller ends it with end(true).
    private static void layout(Composer composer, MeasurePolicy policy, Modifier2 modifier) {
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(ComposeNodeDefaults.Constructor);
        } else {
            composer.useNode();
        }
        ComposeHelper.set(policy, composer, ComposeNodeDefaults.SetMeasurePolicy);
        ComposeHelper.set(composer.currentCompositionLocalMap(), composer, ComposeNodeDefaults.SetCompositionLocalMap);
        ComposeHelper.set(modifier != null ? modifier : Modifier.EMPTY, composer, ComposeNodeDefaults.SetModifier);
    }
}
