/*
 * Stand-in for the step of Compose's MultiParagraph.fillBoundingBoxes that runs on each paragraph
 * of the range: writes the boxes of the paragraph's characters in the range into the array from
 * the running index (four floats each), moved down by the paragraph's top, and advances the index;
 * the float ref keeps the bottom reached.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Ref.IntRef;

public final class BoxCollector implements Transform {
    public final long range;
    public final float[] array;
    public final IntRef arrayStart;
    public final FloatRef bottom;

    public BoxCollector(long range, float[] array, IntRef arrayStart, FloatRef bottom) {
        this.range = range;
        this.array = array;
        this.arrayStart = arrayStart;
        this.bottom = bottom;
    }

    @Override
    public Object transform(Object input) {
        ParagraphInfo info = (ParagraphInfo) input;
        int start = Math.max(info.startIndex, TextRange.getMin(range));
        int end = Math.min(info.endIndex, TextRange.getMax(range));
        int from = arrayStart.element;
        info.paragraph.fillBoundingBoxes(TextRange.pack(info.toLocalIndex(start), info.toLocalIndex(end)), array, from);
        int to = from + (end - start) * 4;
        for (int i = from; i < to; i += 4) {
            array[i + 1] += info.top;
            array[i + 3] += info.top;
        }
        arrayStart.element = to;
        bottom.element = info.bottom;
        return Unit.INSTANCE;
    }
}
