/*
 * Stand-in for Compose's AndroidParagraph: one paragraph laid out in an Android StaticLayout
 * within the given constraints (their max width, or the text's own width when unbounded), at most
 * maxLines lines, cut with an ellipsis where the overflow asks for one (2 end, 4 start, 5 middle;
 * 1 clips, 3 stays visible). It answers the character boxes and ranges that a multi-paragraph
 * layout asks for, and draws itself on an AndroidCanvas.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.List;

public final class ParagraphLayout {
    public final ParagraphIntrinsics intrinsics;
    public final int maxLines;
    public final int overflow;
    public final long constraints;
    public final TextLayoutSource textLayout;
    /** One entry per placeholder; inline content is not laid out here, so each is null. */
    public final List placeholderRects;
    private final float width;

    public ParagraphLayout(ParagraphIntrinsics intrinsics, int maxLines, int overflow, long constraints) {
        this.intrinsics = intrinsics;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.constraints = constraints;
        int width = Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints)
                : (int) Math.ceil(intrinsics.maxIntrinsicWidth);
        this.width = width;
        TextUtils.TruncateAt ellipsize = overflow == 2 ? TextUtils.TruncateAt.END
                : overflow == 4 ? TextUtils.TruncateAt.START : overflow == 5 ? TextUtils.TruncateAt.MIDDLE : null;
        int lines = Math.max(1, maxLines);
        CharSequence text = intrinsics.charSequence;
        TextStyle style = intrinsics.style;
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), intrinsics.paint, Math.max(1, width))
                .setAlignment(alignment(style.textAlign))
                .setTextDirection(direction(style.textDirection))
                .setIncludePad(false)
                .setMaxLines(lines);
        if (ellipsize != null) {
            builder.setEllipsize(ellipsize);
        }
        if (!TextUnits.isUnspecified(style.lineHeight)) {
            TextPaint paint = intrinsics.paint;
            float lineHeight = TextUnits.isEm(style.lineHeight) ? TextUnits.value(style.lineHeight) * paint.getTextSize()
                    : intrinsics.density.spToPx(style.lineHeight);
            builder.setLineSpacing(lineHeight - paint.getFontMetrics(null), 1f);
        }
        this.textLayout = new TextLayoutSource(builder.build(), lines, ellipsize);
        ArrayList rects = new ArrayList(intrinsics.placeholders.size());
        for (int i = 0; i < intrinsics.placeholders.size(); i++) {
            rects.add(null);
        }
        this.placeholderRects = rects;
    }

    // Compose's TextAlign: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end.
    private static Layout.Alignment alignment(int textAlign) {
        switch (textAlign) {
            case 2:
            case 6:
                return Layout.Alignment.ALIGN_OPPOSITE;
            case 3:
                return Layout.Alignment.ALIGN_CENTER;
            default:
                return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    // Compose's TextDirection: 1 ltr, 2 rtl, 3 content, 4 content or ltr, 5 content or rtl.
    private static TextDirectionHeuristic direction(int textDirection) {
        switch (textDirection) {
            case 1:
                return TextDirectionHeuristics.LTR;
            case 2:
                return TextDirectionHeuristics.RTL;
            case 5:
                return TextDirectionHeuristics.FIRSTSTRONG_RTL;
            default:
                return TextDirectionHeuristics.FIRSTSTRONG_LTR;
        }
    }

    public float getWidth() {
        return width;
    }

    public float getMinIntrinsicWidth() {
        return intrinsics.minIntrinsicWidth();
    }

    public float getHeight() {
        return textLayout.getHeight();
    }

    /** The box of the character at offset as {left, top, right, bottom}, written at out[at]. */
    private void charBox(int offset, float[] out, int at) {
        Layout layout = textLayout.layout;
        int line = layout.getLineForOffset(offset);
        float start = layout.getPrimaryHorizontal(offset);
        float end = offset + 1 < layout.getLineEnd(line) ? layout.getPrimaryHorizontal(offset + 1)
                : layout.isRtlCharAt(offset) ? layout.getLineLeft(line) : layout.getLineRight(line);
        // A line break takes no room.
        if (layout.getText().charAt(offset) == '\n') {
            end = start;
        }
        out[at] = Math.min(start, end);
        out[at + 1] = textLayout.getLineTop(line);
        out[at + 2] = Math.max(start, end);
        out[at + 3] = textLayout.getLineBottom(line);
    }

    /** The boxes of the characters of a packed range, four floats each from arrayStart. */
    public void fillBoundingBoxes(long range, float[] array, int arrayStart) {
        int at = arrayStart;
        for (int i = TextRange.getMin(range); i < TextRange.getMax(range); i++) {
            charBox(i, array, at);
            at += 4;
        }
    }

    /**
     * The packed range from the first to past the last character whose box's centre lies in the
     * rect (in this paragraph's own coordinates), or TextRange.ZERO when none does.
     */
    public long getPathForLocalRange(RectF2 rect, int granularity, Logger strategy) {
        Layout layout = textLayout.layout;
        if (textLayout.lineCount == 0 || rect.bottom <= 0f || rect.top >= getHeight()) {
            return TextRange.ZERO;
        }
        int firstLine = layout.getLineForVertical((int) Math.max(0f, rect.top));
        int lastLine = Math.min(layout.getLineForVertical((int) rect.bottom), textLayout.lineCount - 1);
        int start = -1;
        int end = -1;
        float[] box = new float[4];
        for (int line = firstLine; line <= lastLine; line++) {
            for (int i = layout.getLineStart(line); i < layout.getLineEnd(line); i++) {
                charBox(i, box, 0);
                float x = (box[0] + box[2]) / 2f;
                float y = (box[1] + box[3]) / 2f;
                if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
                    if (start < 0) {
                        start = i;
                    }
                    end = i + 1;
                }
            }
        }
        return start < 0 ? TextRange.ZERO : TextRange.pack(start, end);
    }

    /** Draws the text in a colour (an unspecified colour keeps the style's). */
    public void paint(DrawCanvas canvas, long color, DrawOptions shadow, jq3 decoration, DrawStyle drawStyle) {
        TextPaint paint = textLayout.layout.getPaint();
        int oldColor = paint.getColor();
        if (Colors.isSpecified(color)) {
            paint.setColor(Colors.toArgb(color));
        }
        draw(canvas, paint, shadow, decoration);
        paint.setColor(oldColor);
    }

    /** Draws the text filled by a brush at an alpha (NaN keeps it opaque). */
    public void paintBrush(DrawCanvas canvas, Brush brush, float alpha, DrawOptions shadow, jq3 decoration, DrawStyle drawStyle) {
        TextPaint paint = textLayout.layout.getPaint();
        int oldColor = paint.getColor();
        Shader oldShader = paint.getShader();
        long size = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(getHeight()) & 0xFFFFFFFFL);
        brush.applyTo(paint, Float.isNaN(alpha) ? 1f : alpha, size);
        draw(canvas, paint, shadow, decoration);
        paint.setShader(oldShader);
        paint.setColor(oldColor);
    }

    private void draw(DrawCanvas canvas, TextPaint paint, DrawOptions shadow, jq3 decoration) {
        if (!(canvas instanceof AndroidCanvas)) {
            return;
        }
        Canvas nativeCanvas = ((AndroidCanvas) canvas).nativeCanvas;
        boolean underline = paint.isUnderlineText();
        boolean strike = paint.isStrikeThruText();
        if (decoration != null) {
            paint.setUnderlineText((decoration.a & 1) != 0);
            paint.setStrikeThruText((decoration.a & 2) != 0);
        }
        if (shadow != null) {
            paint.setShadowLayer(Math.max(Float.MIN_VALUE, shadow.blurRadius), Float.intBitsToFloat((int) (shadow.offset >> 32)),
                    Float.intBitsToFloat((int) shadow.offset), Colors.toArgb(shadow.color));
        }
        // Lines past the limit are clipped away unless the overflow keeps them visible.
        boolean clip = textLayout.didExceedMaxLines && overflow != 3;
        nativeCanvas.save();
        if (clip) {
            nativeCanvas.clipRect(0f, 0f, width, getHeight());
        }
        textLayout.layout.draw(nativeCanvas);
        nativeCanvas.restore();
        paint.setUnderlineText(underline);
        paint.setStrikeThruText(strike);
        if (shadow != null) {
            paint.clearShadowLayer();
        }
    }
}
