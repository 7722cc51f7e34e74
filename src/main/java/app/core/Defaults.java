/*
 * Shared default values. DARK and LIGHT tell a ThemeStyle whether its bars count as dark: always,
 * and never.
 */
package app.core;

public final class Defaults {
    public static final CompletionHandler DARK = resources -> Boolean.TRUE;
    public static final CompletionHandler LIGHT = resources -> Boolean.FALSE;
}
