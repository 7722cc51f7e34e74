/*
 * The direction that text at an offset runs in once bidi levels are resolved: left to right or
 * right to left (ChatUtils.resolveCursorOffset, RenderSelectionHandle).
 */
package app.core;

public enum ResolvedDirection {
    LTR,
    RTL
}
