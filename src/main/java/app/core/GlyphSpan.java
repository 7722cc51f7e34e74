/*
 * A replacement span that draws one glyph from a rasterizer's typeface in place of the spanned
 * text. getSize scales the glyph's stored metrics to the paint's line height and caches the
 * resulting width. draw then uses that width for the background rectangle. draw builds a paint
 * that includes the other character styles on the same range, fills any background, and draws the
 * glyph's characters with the rasterizer's typeface swapped in and then restored.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class GlyphSpan extends ReplacementSpan {
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public final GlyphRasterizer rasterizer;
    public TextPaint cachedPaint;
    public float scale;
    public short width;

    public GlyphSpan(GlyphRasterizer rasterizer) {
        // width starts at -1 and scale at 1 until getSize computes them.
        this.width = (short) -1;
        this.scale = 1.0f;
        PeopleButtons.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        paint.getFontMetricsInt(fontMetricsInt);
        // Line height is the distance between ascent and descent; for example, ascent -40 and
        // descent 10 give 50.
        float lineHeight = Math.abs(fontMetricsInt.descent - fontMetricsInt.ascent) * 1.0f;
        GlyphRasterizer rasterizer = this.rasterizer;
        MetadataTable heightTable = rasterizer.metadata();
        int heightOffset = heightTable.offset(14);
        short zero = 0;
        // Scale maps the glyph's stored height onto that line height; for example, stored height
        // 100 with line height 50 gives 0.5.
        this.scale = lineHeight / (heightOffset != 0 ? ((ByteBuffer) heightTable.buffer).getShort(heightOffset + heightTable.position) : (short) 0);
        MetadataTable repeatedTable = rasterizer.metadata();
        int repeatedOffset = repeatedTable.offset(14);
        if (repeatedOffset != 0) {
            ((ByteBuffer) repeatedTable.buffer).getShort(repeatedOffset + repeatedTable.position);
        }
        MetadataTable widthTable = rasterizer.metadata();
        int widthOffset = widthTable.offset(12);
        // The stored width is scaled the same way and truncated to a short, so 120 times 0.5 gives
        // 60; a missing entry gives 0.
        short scaledWidth = this.width = (short) (int) ((widthOffset != 0 ? ((ByteBuffer) widthTable.buffer).getShort(widthOffset + widthTable.position) : zero) * this.scale);
        // Copying the paint's metrics keeps the line's ascent, descent, top and bottom as they
        // would be for ordinary text.
        if (fm != null) {
            fm.ascent = fontMetricsInt.ascent;
            fm.descent = fontMetricsInt.descent;
            fm.top = fontMetricsInt.top;
            fm.bottom = fontMetricsInt.bottom;
        }
        return scaledWidth;
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint = null;
        resolvePaint: {
            if (text instanceof Spanned) {
                CharacterStyle[] characterStyleArr = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
                // A separate paint is built only when the range carries character styles other
                // than this span alone; otherwise the incoming paint is used directly.
                if (characterStyleArr.length != 0 && (characterStyleArr.length != 1 || characterStyleArr[0] != this)) {
                    textPaint = this.cachedPaint;
                    if (textPaint == null) {
                        textPaint = new TextPaint();
                        // The TextPaint is cached and reset from the incoming paint on every draw,
                        // so styles from one draw do not carry into the next.
                        this.cachedPaint = textPaint;
                    }
                    textPaint.set(paint);
                    for (CharacterStyle characterStyle : characterStyleArr) {
                        // Only draw-state styles are applied here; metric-affecting ones are
                        // skipped.
                        if (!(characterStyle instanceof MetricAffectingSpan)) {
                            characterStyle.updateDrawState(textPaint);
                        }
                    }
                    break resolvePaint;
                }
            }
            if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        }
        // A background color is painted as a filled rectangle of the cached width, and the paint's
        // color and style are then restored because the paint may be the caller's own.
        if (textPaint != null && textPaint.bgColor != 0) {
            float right = this.width + x;
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        EmojiSupport.get().getClass();
        Paint glyphPaint = textPaint == null ? paint : textPaint;
        GlyphRasterizer rasterizer = this.rasterizer;
        StateHolder2 data = rasterizer.data;
        Typeface typeface = (Typeface) data.typeface;
        // The paint's own typeface is saved and restored after drawing, since the paint may belong
        // to the caller.
        Typeface previousTypeface = glyphPaint.getTypeface();
        glyphPaint.setTypeface(typeface);
        // Draws the two characters starting at index times 2 in the rasterizer's char array, on
        // baseline y.
        canvas.drawText((char[]) data.chars, rasterizer.index * 2, 2, x, y, glyphPaint);
        glyphPaint.setTypeface(previousTypeface);
    }
}
