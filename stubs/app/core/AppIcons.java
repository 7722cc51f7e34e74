/*
 * Stand-in for the app's icon set as screens reach it: each icon is built once, on first use,
 * by Icons.build with the placeholder path that IconProvider pairs its name with, and the
 * screens' names for the icons (and for the holder objects they go through) point at them.
 */
package app.core;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public final class AppIcons {
    public static final Lazy LANGUAGE = icon("Language", new IconSpec(7));
    public static final Lazy MENU = icon("Menu", new IconSpec(24));
    public static final Lazy SETTINGS = icon("SettingsGear", new IconSpec(8));
    public static final Lazy LOCK = icon("Lock", new IconSpec(11));
    public static final Lazy SHIELD_ALERT = icon("ShieldAlert", new IconSpec(29));
    public static final Lazy FILE_DOC = icon("FileDoc", new IconSpec(23));
    public static final Lazy HOST_LAPTOP = icon("HostLaptop", new IconSpec(27));
    public static final Lazy CLOUD = icon("Cloud", new IconSpec(20));
    public static final Lazy PERSON = icon("Person", new IconSpec(10));
    public static final Lazy ARROW_UP = icon("ArrowUp", new IconSpec(4));
    public static final Lazy BOT = icon("Bot", new IconSpec(5));
    public static final Lazy PEN = icon("ComposePen", new IconSpec(19));
    public static final Lazy PHOTO = icon("Photo", new IconSpec(9));
    public static final Lazy REFRESH = icon("Refresh", new IconSpec(14));
    public static final Lazy TERMINAL = icon("Terminal", new IconSpec(21));
    public static final Lazy CHEVRON_DOWN = icon("ChevronDown", new IconSpec(15));
    public static final Lazy CHEVRON_RIGHT = icon("ChevronRight", new IconSpec(6));
    public static final Lazy BACK = icon("BackArrow", new MappingFunction(2));
    public static final Lazy PLUS = icon("Plus", new IconSpec(25));
    public static final Lazy STOP = icon("StopSquare", new IconSpec(17));
    public static final Lazy CLOSE = icon("Close", new IconSpec(13));
    public static final Lazy MIC = icon("Mic", new IconSpec(16));
    public static final Lazy COPY = icon("Copy", new MappingFunction(0));
    public static final Lazy CHECK = icon("Check", new MappingFunction(3));
    public static final Lazy READ_ALOUD = icon("ReadAloud", new IconSpec(2));
    public static final Lazy KNOWLEDGE = icon("KnowledgeBook", new IconSpec(26));
    public static final Lazy MORE = icon("MoreHorizontal", new IconSpec(4));

    public static final Icon3 INSTANCE = IconHolder.LAZY;
    public static final Icon3 defaults = IconHolder.LAZY;
    public static final IconStyle defaultStyle = IconHolder.INSTANCE;
    public static final IconCache cache = IconHolder.INSTANCE;
    public static final IconsHolder holder = IconHolder.INSTANCE;
    public static final gm3 iconSet = IconHolder.INSTANCE;
    public static final IconRegistry registry = IconHolder.INSTANCE;

    public static final Lazy Default = COPY;
    public static final Lazy activeIcon = PEN;
    public static final Lazy advancedIcon = SETTINGS;
    public static final Lazy backIcon = BACK;
    public static final Lazy deliverableIcon = FILE_DOC;
    public static final Lazy inboxIcon = MENU;
    public static final Lazy manageAccountIcon = PERSON;
    public static final Lazy modelsIcon = BOT;
    public static final Lazy sendIcon = ARROW_UP;
    public static final Lazy stopIcon = STOP;
    public static final Lazy sources = LANGUAGE;
    public static final Lazy waitingIcon = REFRESH;

    private AppIcons() {
    }

    static Lazy icon(String name, Function1 path) {
        return new Icon3(() -> Icons.build(name, path));
    }

    static VectorIcon get(Lazy icon) {
        return (VectorIcon) icon.getValue();
    }

    public static VectorIcon alertIcon() {
        return get(SHIELD_ALERT);
    }

    public static VectorIcon devicesIcon() {
        return get(HOST_LAPTOP);
    }

    public static VectorIcon expandIcon() {
        return get(CHEVRON_DOWN);
    }

    public static VectorIcon trailingArrow() {
        return get(CHEVRON_RIGHT);
    }
}
