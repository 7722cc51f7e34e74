/*
 * Stand-in for the text layout's marker of a line cut by an ellipsis, which MultiParagraphLayout
 * reads (as EllipsisInfo.DEFAULT) before it looks at a line's visible end; it carries nothing the
 * callers use.
 */
package app.core;

public final class EllipsisInfo {
    public static final EllipsisInfo DEFAULT = new EllipsisInfo();

    private EllipsisInfo() {
    }
}
