/*
 * Stands in for the options record of a Compose popup as the callers build it: flags, whether it
 * takes focus and is dismissed from outside, and its width and height (0 for none).
 */
package app.core;

public final class PopupOptions {
    public final int flags;
    public final boolean focusable;
    public final boolean dismissible;
    public final int width;
    public final int height;

    public PopupOptions(int flags, boolean focusable, boolean dismissible, int width, int height) {
        this.flags = flags;
        this.focusable = focusable;
        this.dismissible = dismissible;
        this.width = width;
        this.height = height;
    }
}
