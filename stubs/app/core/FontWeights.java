/*
 * Stand-in for Compose's FontWeight companion under another name; see DispatcherMode.
 */
package app.core;

public final class FontWeights {
    private FontWeights() {
    }

    public static final DispatcherMode NORMAL = DispatcherMode.NORMAL;
    public static final DispatcherMode MEDIUM = DispatcherMode.MEDIUM;
    public static final DispatcherMode headerWeight = DispatcherMode.EMPHASIS;
    public static final DispatcherMode BOLD = DispatcherMode.BOLD;
}
