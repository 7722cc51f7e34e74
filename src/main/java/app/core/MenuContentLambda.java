/*
 * The drop-down menu's content (ChatUtils.RenderDropDownMenu): the items in one column, padded 8 dp
 * above and below and scrolled by the menu's scroll state when they outgrow it. The items run in
 * that column, whose scope the first commit's menu contents take as a DefaultHolder.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MenuContentLambda implements Function2 {
    public final Modifier2 modifier;
    public final ScrollPosition scroll;
    public final ComposableContent content;
    public final int kind;

    public MenuContentLambda(Modifier2 modifier, ScrollPosition scroll, ComposableContent content, int kind) {
        this.modifier = modifier;
        this.scroll = scroll;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            z72 column = Scrolling.verticalScroll(androidx.compose.foundation.layout.c.k(modifier, 0.0f, 8.0f, 1), scroll, true);
            ScreenKit.column(composer, column, 0.0f, () -> ((Function3) content).invoke(DefaultHolder.INSTANCE, composer, 6));
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
