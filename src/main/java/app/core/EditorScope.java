/*
 * A text editor that styles apply to; batching is set while several apply at once.
 */
package app.core;

public final class EditorScope {
    public boolean batching;
}
