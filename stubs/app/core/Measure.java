/*
 * Stand-in for Compose foundation's TextLayoutResultProxy as the bundled build renamed it: the
 * text layout of a legacy text field (value, a ScopeHolder) as its state keeps it
 * (ViewModelState.measureState). The callers read it as the paragraphs (paragraph), the laid-out
 * first paragraph that draws the selection (layout), or as tu3 (the text and its cursor rect).
 */
package app.core;

public final class Measure implements tu3 {
    public final ScopeHolder value;
    public final MultiParagraphLayout paragraph;
    public final TextLayout layout;

    public Measure(ScopeHolder value) {
        this.value = value;
        this.paragraph = value.multiParagraph;
        ParagraphInfo first = (ParagraphInfo) paragraph.lines.get(0);
        this.layout = new TextLayout(new TextLayout.Input(new TextLayout.Style(value.layoutInput.style.color)),
                first.paragraph.textLayout.layout);
    }

    @Override
    public tu3.Layout getA() {
        tu3.Input input = () -> (tu3.Text) () -> value.layoutInput.text.text;
        return new tu3.Layout() {
            @Override
            public tu3.Input getA() {
                return input;
            }

            @Override
            public qu2 b(int offset) {
                return cursorRect(offset);
            }
        };
    }

    // A zero-wide rectangle at the offset, as tall as its line.
    public qu2 cursorRect(int offset) {
        ParagraphInfo info = null;
        for (Object line : paragraph.lines) {
            info = (ParagraphInfo) line;
            if (offset < info.endIndex) {
                break;
            }
        }
        android.text.Layout text = info.paragraph.textLayout.layout;
        int local = Math.max(0, Math.min(offset, info.endIndex) - info.startIndex);
        int line = text.getLineForOffset(local);
        float x = text.getPrimaryHorizontal(local);
        return new qu2(x, info.top + text.getLineTop(line), x, info.top + text.getLineBottom(line));
    }
}
