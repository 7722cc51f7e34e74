/*
 * Lifecycle owner that can open a Cursor when asked.
 */
package app.core;

public interface Feed extends LifecycleOwner {
    Cursor openCursor();
}
