/*
 * Stand-in for Compose foundation's window-insets padding modifiers (imePadding,
 * systemBarsPadding, navigationBarsPadding). Like consumeWindowInsets (xo1.R), the stand-in lays
 * out without window insets: the padding they add is zero, so each gives the chain unchanged.
 */
package app.core;

public final class WindowInsetsModifiers {
    private WindowInsetsModifiers() {
    }

    public static Modifier insetsPadding(z72 modifier) {
        return (Modifier) modifier;
    }

    public static Modifier systemBarsPadding(z72 modifier) {
        return (Modifier) modifier;
    }

    public static Modifier navigationBarsPadding(z72 modifier) {
        return (Modifier) modifier;
    }
}
