/*
 * Lays out a sequence of paragraphs one below another and answers line, offset and position
 * queries across all of them. The constructor builds a ParagraphLayout for each paragraph with the
 * lines and height still left, stacking them by a running top. It stops early once the line budget
 * is used up or a paragraph reports that it exceeded its lines. Each ParagraphInfo keeps its
 * paragraph's global offsets, line indexes, top and bottom; the queries use these to find the
 * paragraph and convert between global and paragraph-local values. Placeholder rectangles are
 * gathered from all laid-out paragraphs and shifted by each paragraph's top.
 */
package app.core;

import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Ref.IntRef;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.text.Layout;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class MultiParagraphLayout {
    /**
     * Bottom of the last laid-out paragraph, which is the sum of their heights.
     */
    public final float height;
    public final RequestBuilder intrinsics;
    public final boolean didExceedMaxLines;
    public final int maxLines;
    /**
     * One ParagraphInfo per laid-out paragraph, not per line. It can hold fewer entries than
     * intrinsics.paragraphs when layout stopped early.
     */
    public final ArrayList lines;
    /**
     * Total lines across the laid-out paragraphs, and the upper bound used by
     * requireValidLineIndex.
     */
    public final int lineCount;
    public final ArrayList placeholderRects;
    public final float width;

    public MultiParagraphLayout(RequestBuilder requestBuilder, long constraints, int maxLines, int overflow) {
        this.intrinsics = requestBuilder;
        this.maxLines = maxLines;
        // Nonzero minimum constraints are reported through Preconditions2.check.
        if (Constraints.minWidth(constraints) != 0 || Constraints.minHeight(constraints) != 0) {
            Preconditions2.check("Setting Constraints.minWidth and Constraints.minHeight is not supported, these should be the default zero values instead.");
        }
        ArrayList infos = new ArrayList();
        ArrayList paragraphs = (ArrayList) requestBuilder.paragraphs;
        int size = paragraphs.size();
        float f = 0.0f;
        int index = 0;
        int lines = 0;
        boolean z;
        while (true) {
            if (index >= size) {
                z = false;
                break;
            }
            ParagraphSpec paragraphSpec = (ParagraphSpec) paragraphs.get(index);
            ParagraphIntrinsics paragraphIntrinsics = paragraphSpec.intrinsics;
            int maxWidth = Constraints.maxWidth(constraints);
            int maxHeight;
            // With a bounded height, each paragraph gets what remains after those above it, with
            // the used height rounded up and the result floored at 0. For example, a max of 100
            // with 40.5 used gives 59.
            if (Constraints.hasBoundedHeight(constraints)) {
                maxHeight = Constraints.maxHeight(constraints) - ((int) ((float) Math.ceil(f)));
                if (maxHeight < 0) {
                    maxHeight = 0;
                }
            } else {
                maxHeight = Constraints.maxHeight(constraints);
            }
            long paragraphConstraints = ConstraintsFactory.create(maxWidth, maxHeight, 5);
            // Passes on the remaining line budget. maxLines 10 with 7 lines used leaves 3.
            ParagraphLayout paragraph = new ParagraphLayout(paragraphIntrinsics, this.maxLines - lines, overflow, paragraphConstraints);
            float bottom = paragraph.getHeight() + f;
            TextLayoutSource textLayout = paragraph.textLayout;
            int endLine = lines + textLayout.lineCount;
            infos.add(new ParagraphInfo(paragraph, paragraphSpec.startOffset, paragraphSpec.endOffset, lines, endLine, f, bottom));
            if (!textLayout.didExceedMaxLines && (endLine != this.maxLines || index == Equality.lastIndex((ArrayList) this.intrinsics.paragraphs))) {
                index++;
                lines = endLine;
                f = bottom;
                continue;
            }
            z = true;
            lines = endLine;
            f = bottom;
            break;
        }
        this.height = f;
        this.lineCount = lines;
        this.didExceedMaxLines = z;
        this.lines = infos;
        this.width = Constraints.maxWidth(constraints);
        ArrayList rects = new ArrayList(this.lines.size());
        int infoCount = this.lines.size();
        for (int i = 0; i < infoCount; i++) {
            ParagraphInfo info = (ParagraphInfo) this.lines.get(i);
            List list = info.paragraph.placeholderRects;
            ArrayList translated = new ArrayList(list.size());
            int rectCount = list.size();
            for (int k = 0; k < rectCount; k++) {
                RectF2 rect = (RectF2) list.get(k);
                // A null rect stays null, so entries stay aligned with the placeholders.
                translated.add(rect != null ? info.translateByTop(rect) : null);
            }
            ListAppender.appendAll(rects, translated);
        }
        // Pads with nulls so there is one entry per placeholder even when trailing paragraphs were
        // not laid out.
        if (rects.size() < ((List) this.intrinsics.placeholders).size()) {
            int missing = ((List) this.intrinsics.placeholders).size() - rects.size();
            ArrayList padding = new ArrayList(missing);
            for (int k = 0; k < missing; k++) {
                padding.add(null);
            }
            rects = CollectionUtils.plus(rects, padding);
        }
        this.placeholderRects = rects;
    }

    /**
     * Paints paragraphs in list order, moving the canvas down by each paragraph's height after
     * painting it. All of this sits between a save call and a restore call.
     */
    public static void paintLines(MultiParagraphLayout multiParagraphLayout, DrawCanvas canvas, long j, DrawOptions options, jq3 shadow, DrawStyle paint) {
        canvas.save();
        ArrayList arrayList = multiParagraphLayout.lines;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ParagraphInfo info = (ParagraphInfo) arrayList.get(i);
            info.paragraph.paint(canvas, j, options, shadow, paint);
            canvas.translate(0.0f, info.paragraph.getHeight());
        }
        canvas.restore();
    }

    public static void paintWithBrush(MultiParagraphLayout multiParagraphLayout, DrawCanvas canvas, LayoutScope brush, float f, DrawOptions options, jq3 shadow, DrawStyle paint) {
        canvas.save();
        ArrayList arrayList = multiParagraphLayout.lines;
        // A single paragraph or a solid brush is painted in one call. A shader brush is painted
        // paragraph by paragraph, and any other brush type goes to Errors.unreachable.
        if (arrayList.size() <= 1) {
            ColorUtils.paintSingleBrush(multiParagraphLayout, canvas, brush, f, options, shadow, paint);
        } else {
            if (brush instanceof SolidBrush) {
                ColorUtils.paintSingleBrush(multiParagraphLayout, canvas, brush, f, options, shadow, paint);
            } else if (brush instanceof ShaderBrush) {
                int size = arrayList.size();
                float totalHeight = 0.0f;
                int i = 0;
                float maxWidth = 0.0f;
                // Totals the paragraph heights and takes the widest paragraph width.
                for (int k = 0; k < size; k++) {
                    ParagraphInfo info = (ParagraphInfo) arrayList.get(k);
                    totalHeight += info.paragraph.getHeight();
                    maxWidth = Math.max(maxWidth, info.paragraph.getWidth());
                }
                ShaderBrush shaderBrush = (ShaderBrush) brush;
                Float.floatToRawIntBits(maxWidth);
                Float.floatToRawIntBits(totalHeight);
                Shader shader = shaderBrush.shader;
                Matrix matrix = new Matrix();
                shader.getLocalMatrix(matrix);
                int count = arrayList.size();
                while (i < count) {
                    ParagraphLayout paragraph = ((ParagraphInfo) arrayList.get(i)).paragraph;
                    paragraph.paintBrush(canvas, new ShaderBrush(shader), f, options, shadow, paint);
                    canvas.translate(0.0f, paragraph.getHeight());
                    // After each paragraph, the shader's local matrix is set (not added) to a
                    // translation by minus that paragraph's height before the next paragraph is
                    // painted.
                    matrix.setTranslate(0.0f, -paragraph.getHeight());
                    shader.setLocalMatrix(matrix);
                    i++;
                }
            } else {
                Errors.unreachable();
                return;
            }
        }
        canvas.restore();
    }

    public final void fillBoundingBoxes(long j, float[] fArr) {
        // The start must be an existing character index, while the end may equal the text length.
        // BoxCollector runs for each line in the range, sharing an IntRef that starts at 0 and a
        // BoundsRef.
        requireValidOffset(TextRange.start(j));
        requireOffsetInRange(TextRange.end(j));
        IntRef ref = new IntRef();
        ref.element = 0;
        FloatRef boundsRef = new FloatRef();
        BoxCollector boxCollector = new BoxCollector(j, fArr, ref, boundsRef);
        CollabUtilsKt.forEachLineInRange(this.lines, j, boxCollector);
    }

    public final float getLineTop(int i) {
        requireValidLineIndex(i);
        ArrayList arrayList = this.lines;
        ParagraphInfo info = (ParagraphInfo) arrayList.get(CollabUtilsKt.binarySearchSpanIndex(i, arrayList));
        ParagraphLayout paragraph = info.paragraph;
        return paragraph.textLayout.getLineTop(i - info.startLineIndex) + info.top;
    }

    public final int getLineEnd(int i, boolean z) {
        int mapOffset;
        requireValidLineIndex(i);
        ArrayList arrayList = this.lines;
        ParagraphInfo info = (ParagraphInfo) arrayList.get(CollabUtilsKt.binarySearchSpanIndex(i, arrayList));
        ParagraphLayout paragraph = info.paragraph;
        int localLine = i - info.startLineIndex;
        TextLayoutSource textLayout = paragraph.textLayout;
        // With z set, a line ellipsized at its end ends where the ellipsis starts. Otherwise the
        // Layout's line end is mapped through the offset mapper, with the line start as the second
        // argument. The paragraph's startOffset then makes the result global.
        if (z) {
            Layout layout = textLayout.layout;
            EllipsisInfo ellipsisInfo = EllipsisInfo.DEFAULT;
            if (layout.getEllipsisCount(localLine) <= 0 || textLayout.ellipsize != TextUtils.TruncateAt.END) {
                LineEndMapper mapper = textLayout.getOffsetMapper();
                Layout layout2 = (Layout) mapper.value;
                mapOffset = mapper.mapOffset(layout2.getLineEnd(localLine), layout2.getLineStart(localLine));
            } else {
                int lineStart = layout.getLineStart(localLine);
                mapOffset = layout.getEllipsisStart(localLine) + lineStart;
            }
        } else {
            mapOffset = textLayout.getLineEnd(localLine);
        }
        return mapOffset + info.startIndex;
    }

    public final int getLineForOffset(int i) {
        int length = ((DensityScale) this.intrinsics.value).text.length();
        ArrayList arrayList = this.lines;
        // Offsets at or past the text length use the last laid-out paragraph and negative offsets
        // use the first, so out-of-range offsets are clamped instead of failing.
        ParagraphInfo info = (ParagraphInfo) arrayList.get(i >= length ? arrayList.size() - 1 : i < 0 ? 0 : CollabUtilsKt.findParagraphIndex(i, arrayList));
        ParagraphLayout paragraph = info.paragraph;
        return paragraph.textLayout.layout.getLineForOffset(info.toLocalIndex(i)) + info.startLineIndex;
    }

    public final int getLineForVerticalPosition(float f) {
        ArrayList arrayList = this.lines;
        ParagraphInfo info = (ParagraphInfo) arrayList.get(CollabUtilsKt.findLineIndexAtY(arrayList, f));
        int length = info.endIndex - info.startIndex;
        int startLine = info.startLineIndex;
        // A paragraph with no characters has nothing to search, so its first line index is
        // returned.
        if (length == 0) {
            return startLine;
        }
        ParagraphLayout paragraph = info.paragraph;
        float localY = f - info.top;
        TextLayoutSource textLayout = paragraph.textLayout;
        Layout layout = textLayout.layout;
        // y is made local to the paragraph, truncated to int, and reduced by topPadding before the
        // Android Layout is asked.
        return layout.getLineForVertical(((int) localY) - textLayout.topPadding) + startLine;
    }

    public final float getLineRight(int i) {
        requireValidLineIndex(i);
        ArrayList arrayList = this.lines;
        ParagraphInfo info = (ParagraphInfo) arrayList.get(CollabUtilsKt.binarySearchSpanIndex(i, arrayList));
        ParagraphLayout paragraph = info.paragraph;
        return paragraph.textLayout.getLineRight(i - info.startLineIndex);
    }

    public final int offsetAt(long position) {
        return getOffsetForPosition(position);
    }

    public final int getOffsetForPosition(long j) {
        // The position packs x into the high 32 bits and y into the low 32 bits, both stored as
        // float bits.
        int yBits = (int) (j & 4294967295L);
        float y = Float.intBitsToFloat(yBits);
        ArrayList arrayList = this.lines;
        ParagraphInfo info = (ParagraphInfo) arrayList.get(CollabUtilsKt.findLineIndexAtY(arrayList, y));
        int endOffset = info.endIndex;
        int startOffset = info.startIndex;
        if (endOffset - startOffset == 0) {
            return startOffset;
        }
        ParagraphLayout paragraph = info.paragraph;
        float x = Float.intBitsToFloat((int) (j >> 32));
        float localY = Float.intBitsToFloat(yBits) - info.top;
        // Repacks x with the paragraph-local y in the same format, then unpacks both for the
        // Layout calls.
        long pack = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(localY) & 4294967295L);
        TextLayoutSource textLayout = paragraph.textLayout;
        int packedY = (int) Float.intBitsToFloat((int) (4294967295L & pack));
        int lineForVertical = textLayout.layout.getLineForVertical(packedY - textLayout.topPadding);
        float packedX = Float.intBitsToFloat((int) (pack >> 32));
        // x is shifted by the line's left edge before getOffsetForHorizontal. The local result
        // gets startOffset added to make it global.
        return textLayout.layout.getOffsetForHorizontal(lineForVertical, textLayout.getLineLeft(lineForVertical) * -1.0f + packedX) + startOffset;
    }

    public final long getPathForRange(RectF2 rect, int i, Logger logger) {
        long globalOffset;
        float f = rect.top;
        ArrayList arrayList = this.lines;
        int first = CollabUtilsKt.findLineIndexAtY(arrayList, f);
        // If the paragraph at the rect's top reaches past its bottom, or is the last one, only
        // that paragraph is asked. Otherwise the search goes down from the top paragraph for the
        // first non-ZERO range, then up from the bottom paragraph for the last. The result spans
        // from the first range's start to the last range's end.
        if (((ParagraphInfo) arrayList.get(first)).bottom >= rect.bottom || first == arrayList.size() - 1) {
            ParagraphInfo info = (ParagraphInfo) arrayList.get(first);
            globalOffset = info.toGlobalOffset(info.paragraph.getPathForLocalRange(info.translateToLocal(rect), i, logger), true);
        } else {
            int last = CollabUtilsKt.findLineIndexAtY(arrayList, rect.bottom);
            long j = TextRange.ZERO;
            while (TextRange.isSame(j, TextRange.ZERO) && first <= last) {
                ParagraphInfo info = (ParagraphInfo) arrayList.get(first);
                j = info.toGlobalOffset(info.paragraph.getPathForLocalRange(info.translateToLocal(rect), i, logger), true);
                first++;
            }
            boolean isSame = TextRange.isSame(j, TextRange.ZERO);
            long j2 = TextRange.ZERO;
            // No paragraph returned a non-ZERO range, so ZERO is returned.
            if (isSame) {
                return j2;
            }
            long j3 = j2;
            while (TextRange.isSame(j3, TextRange.ZERO) && first <= last) {
                ParagraphInfo info = (ParagraphInfo) arrayList.get(last);
                j3 = info.toGlobalOffset(info.paragraph.getPathForLocalRange(info.translateToLocal(rect), i, logger), true);
                last--;
            }
            // Only the downward search found a range, so that range is returned alone.
            if (TextRange.isSame(j3, TextRange.ZERO)) {
                return j;
            }
            globalOffset = TextRange.pack((int) (j >> 32), (int) (j3 & 4294967295L));
        }
        return globalOffset;
    }

    public final void requireValidOffset(int i) {
        DensityScale text = (DensityScale) this.intrinsics.value;
        // Valid offsets run from 0 to length-1. requireOffsetInRange also accepts length itself,
        // for use as an end offset.
        if (i < 0 || i >= text.text.length()) {
            Preconditions2.check(HashUtils.buildMessage("offset(", i, ") is out of bounds [0, ").append(text.text.length()).append(')').toString());
        }
    }

    public final void requireOffsetInRange(int i) {
        DensityScale text = (DensityScale) this.intrinsics.value;
        if (i < 0 || i > text.text.length()) {
            Preconditions2.check(HashUtils.buildMessage("offset(", i, ") is out of bounds [0, ").append(text.text.length()).append(']').toString());
        }
    }

    public final void requireValidLineIndex(int i) {
        boolean z;
        int count = this.lineCount;
        // Valid line indexes run from 0 to lineCount-1. With lineCount 4, index 4 is reported.
        if (i >= 0 && i < count) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            Preconditions2.check("lineIndex(" + i + ") is out of bounds [0, " + count + ")");
        }
    }
}
