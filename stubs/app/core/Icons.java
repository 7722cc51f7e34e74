/*
 * Stand-in for the app's icon set built the way Compose's materialIcon builds one: a 24 by 24
 * image whose path the given PathBuilder block draws, stroked (2 units, round) and filled in the
 * content colour that Icon tints it with.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

public final class Icons {
    // The plan badge icon: a plain solid diamond.
    public static final Lazy PLAN_STATE = LazyKt.lazy(() -> build("Plan", path -> {
        ((PathBuilder) path).moveTo(12f, 3f).lineTo(21f, 12f).lineTo(12f, 21f).lineTo(3f, 12f).close();
        return kotlin.Unit.INSTANCE;
    }));

    // The icon sets' holder objects and the icons under the names screens read them by; see AppIcons.
    public static final IconSet Default = IconHolder.INSTANCE;
    public static final IconSet defaultIcons = IconHolder.INSTANCE;
    public static final IconSet filled = IconHolder.INSTANCE;
    public static final IconSet iconSet = IconHolder.INSTANCE;
    public static final IconRegistry REGISTRY = IconHolder.INSTANCE;
    public static final Icon3 DEFAULT = IconHolder.LAZY;
    public static final Icon3 INSTANCE = IconHolder.LAZY;
    public static final Icon3 HOME = IconHolder.LAZY;
    public static final Icon3 instance = IconHolder.LAZY;
    public static final Lazy COPY = AppIcons.COPY;
    public static final Lazy READ_ALOUD = AppIcons.READ_ALOUD;
    public static final Lazy STOP = AppIcons.STOP;
    public static final Lazy REFRESH = AppIcons.REFRESH;
    public static final Lazy MORE = AppIcons.MORE;
    public static final Lazy ICON_STATE = AppIcons.CLOUD;
    public static final Lazy FIELD_ICON_STATE = AppIcons.TERMINAL;
    public static final Lazy refresh = AppIcons.REFRESH;
    public static final Lazy knowledge = AppIcons.KNOWLEDGE;
    public static final Lazy knowledgeIcon = AppIcons.KNOWLEDGE;
    public static final Lazy close = AppIcons.CLOSE;
    public static final Lazy destructive = AppIcons.CLOSE;
    public static final Lazy file = AppIcons.FILE_DOC;
    public static final Lazy photo = AppIcons.PHOTO;
    public static final Lazy botModeIcon = AppIcons.BOT;
    public static final Lazy micIcon = AppIcons.MIC;
    public static final Lazy stopIcon = AppIcons.STOP;
    public static final Lazy chatIcon = AppIcons.PEN;
    public static final Lazy selectedIcon = AppIcons.HOST_LAPTOP;
    public static final Lazy iconState = AppIcons.SHIELD_ALERT;

    private Icons() {
    }

    public static VectorIcon build(String name, Function1 path) {
        ImageVectorBuilder builder = new ImageVectorBuilder(name, 24f, 24f, 24f, 24f, Colors.UNSPECIFIED, 0, false, 0);
        PathBuilder nodes = new PathBuilder();
        path.invoke(nodes);
        SolidBrush black = new SolidBrush(Colors.BLACK);
        builder.paths.add(new ImageVector.VectorPath(nodes.a, black, black, 1f, 2f, 0));
        return builder.build();
    }

    public static VectorIcon icon(String name, Function1 path) {
        return build(name, path);
    }

    public static VectorIcon warningIcon() {
        return AppIcons.get(AppIcons.SHIELD_ALERT);
    }

    public static VectorIcon shield() {
        return AppIcons.get(AppIcons.SHIELD_ALERT);
    }

    public static VectorIcon strictIcon() {
        return AppIcons.get(AppIcons.LOCK);
    }

    public static VectorIcon getIcon() {
        return AppIcons.get(AppIcons.LOCK);
    }

    public static VectorIcon chevronIcon() {
        return AppIcons.get(AppIcons.CHEVRON_RIGHT);
    }

    public static VectorIcon dropDownIcon() {
        return AppIcons.get(AppIcons.CHEVRON_DOWN);
    }

    public static VectorIcon groupIcon() {
        return AppIcons.get(AppIcons.PERSON);
    }

    public static VectorIcon attachIcon() {
        return AppIcons.get(AppIcons.PLUS);
    }

    public static VectorIcon check() {
        return AppIcons.get(AppIcons.CHECK);
    }

    public static VectorIcon copied() {
        return AppIcons.get(AppIcons.CHECK);
    }

    public static VectorIcon createIcon() {
        return AppIcons.get(AppIcons.CHECK);
    }

    public static VectorIcon fallback() {
        return AppIcons.get(AppIcons.CHECK);
    }
}
