/*
 * Stands in for the window extensions library's layout info (no device extension is served here):
 * the display features that lie in one window.
 */
package androidx.window.extensions.layout;

public final class WindowLayoutInfo {
}
