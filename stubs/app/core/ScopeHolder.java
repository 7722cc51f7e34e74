/*
 * Stand-in for Compose's TextLayoutResult: the input of a text layout, the laid-out paragraphs and
 * the size (width in the high 32 bits, height in the low). The callers read the input as
 * layoutInput, settings or input, and the paragraphs as multiParagraph or layout.
 */
package app.core;

import android.text.Layout;
import java.util.ArrayList;

public final class ScopeHolder {
    public final Settings2 layoutInput;
    public final Settings2 settings;
    public final Settings2 input;
    public final MultiParagraphLayout multiParagraph;
    public final MultiParagraphLayout layout;
    public final long size;

    public ScopeHolder(Settings2 layoutInput, MultiParagraphLayout multiParagraph, long size) {
        this.layoutInput = this.settings = this.input = layoutInput;
        this.multiParagraph = this.layout = multiParagraph;
        this.size = size;
    }

    public ResolvedDirection getParagraphDirection(int offset) {
        ParagraphInfo info = paragraphAt(offset);
        Layout layout = info.paragraph.textLayout.layout;
        int line = layout.getLineForOffset(localIndex(info, offset));
        return layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT ? ResolvedDirection.RTL : ResolvedDirection.LTR;
    }

    public ResolvedDirection getBidiRunDirection(int offset) {
        ParagraphInfo info = paragraphAt(offset);
        return info.paragraph.textLayout.layout.isRtlCharAt(localIndex(info, offset)) ? ResolvedDirection.RTL : ResolvedDirection.LTR;
    }

    /** The cursor at offset: a line of no width at the offset's horizontal position, over its line. */
    public RectF2 getCursorRect(int offset) {
        ParagraphInfo info = paragraphAt(offset);
        Layout layout = info.paragraph.textLayout.layout;
        int local = localIndex(info, offset);
        int line = layout.getLineForOffset(local);
        float x = layout.getPrimaryHorizontal(local);
        return new RectF2(x, info.top + layout.getLineTop(line), x, info.top + layout.getLineBottom(line));
    }

    // Offsets before the first or past the last paragraph fall to that paragraph.
    private ParagraphInfo paragraphAt(int offset) {
        ArrayList lines = multiParagraph.lines;
        for (int i = 0; i < lines.size() - 1; i++) {
            ParagraphInfo info = (ParagraphInfo) lines.get(i);
            if (offset < info.endIndex) {
                return info;
            }
        }
        return (ParagraphInfo) lines.get(lines.size() - 1);
    }

    private static int localIndex(ParagraphInfo info, int offset) {
        return Math.max(0, Math.min(offset, info.endIndex) - info.startIndex);
    }
}
