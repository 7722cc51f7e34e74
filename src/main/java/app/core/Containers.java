/*
 * ScrollContainer: a full-width column that scrolls vertically when its content is taller than
 * the room it gets (the approval sheet's long input, the screens' scrolling bodies); wrap: a plain
 * column whose content gets the column scope (the sources sheet's message list).
 */
package app.core;

public final class Containers {
    private Containers() {
    }

    public static void ScrollContainer(Modifier modifier, ComposableBlock content, Composer composer, int changed) {
        z72 base = modifier == null ? EmptyModifier.INSTANCE : modifier;
        z72 scrolling = TaskRequestUtils.scroll(androidx.compose.foundation.layout.d.e(base, 1.0F),
                TaskRequestUtils.rememberScrollState(composer), true);
        ScreenKit.column(composer, scrolling, 0.0F, () -> content.invoke(composer, 0));
    }

    public static void wrap(Modifier modifier, ContentBlock content, Composer composer, int changed, int defaults) {
        z72 base = modifier == null || (defaults & 1) != 0 ? EmptyModifier.INSTANCE : modifier;
        ScreenKit.column(composer, base, 0.0F, () -> content.invoke(LayoutScopes.INSTANCE, composer, 6));
    }
}
