/*
 * How the system bars of a window are styled: mode 1 keeps them light and 2 dark (0 would follow
 * the system), and the resolver tells from the resources whether the bars count as dark.
 */
package app.core;

public final class ThemeStyle {
    public final int mode;
    public final CompletionHandler resolver;

    public ThemeStyle(int mode, CompletionHandler resolver) {
        this.mode = mode;
        this.resolver = resolver;
    }
}
