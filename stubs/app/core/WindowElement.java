/*
 * Stands in for the window of its own that Compose gives a dialog or a modal sheet over the app:
 * the stand-in's dialogs and sheets mark their node with it, and a node so marked is drawn over its
 * siblings and hit-tested before them.
 */
package app.core;

public final class WindowElement implements Modifier {
    public static final WindowElement INSTANCE = new WindowElement();

    private WindowElement() {
    }
}
