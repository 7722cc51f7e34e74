/*
 * Shared default values. DARK and LIGHT tell a ThemeStyle whether its bars count as dark: always,
 * and never.
 */
package app.core;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    public static final CompletionHandler DARK = resources -> Boolean.TRUE;
    public static final CompletionHandler LIGHT = resources -> Boolean.FALSE;

    // The edit and keyboard-action handlers a text input service has before its first session
    // and after it stops: they take the event and do nothing.
    public static final CompletionHandler INITIAL_EDIT_HANDLER = commands -> UnitValue.INSTANCE;
    public static final CompletionHandler INITIAL_ACTION_HANDLER = action -> UnitValue.INSTANCE;
    public static final CompletionHandler STOPPED_EDIT_HANDLER = commands -> UnitValue.INSTANCE;
    public static final CompletionHandler STOPPED_ACTION_HANDLER = action -> UnitValue.INSTANCE;
}
