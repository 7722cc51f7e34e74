package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import kotlin.collections.EmptyList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The first commit's MultiParagraphLayout wraps a text at its width, answers line and offset
// queries across it, and cuts it at its line limit; its TextLayoutState lays a field's text out
// once and restyles it without measuring again; TextMetrics sizes a style's sample text.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiParagraphTextTest {
    static final String TEXT = "one two three four five six seven eight";

    static final Density DENSITY = new Density() {
        @Override
        public float getDensity() {
            return 1f;
        }

        @Override
        public float getFontScale() {
            return 1f;
        }
    };

    @Test
    public void wrapsAndAnswersLinesAndOffsets() {
        RequestBuilder intrinsics = new RequestBuilder(new DensityScale(TEXT), TextStyle.DEFAULT, EmptyList.INSTANCE, DENSITY, null);
        long constraints = Constraints.of(0, (int) (intrinsics.getIntrinsicWidth() / 3), 0, Constraints.INFINITY);
        MultiParagraphLayout layout = new MultiParagraphLayout(intrinsics, constraints, Integer.MAX_VALUE, 1);

        assertTrue(layout.lineCount >= 3);
        assertFalse(layout.didExceedMaxLines);
        int last = layout.lineCount - 1;
        assertEquals(0, layout.getLineForOffset(0));
        assertEquals(last, layout.getLineForOffset(TEXT.length() - 1));
        assertTrue(layout.getLineTop(1) > layout.getLineTop(0));
        assertEquals(TEXT.length(), layout.getLineEnd(last, false));
        // The character under a point just inside the second line lies on that line.
        float y = layout.getLineTop(1) + 1f;
        int offset = layout.getOffsetForPosition(((long) Float.floatToRawIntBits(1f) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL));
        assertEquals(1, layout.getLineForOffset(offset));
        assertEquals(1, layout.getLineForVerticalPosition(y));

        MultiParagraphLayout oneLine = new MultiParagraphLayout(intrinsics, constraints, 1, 2);
        assertEquals(1, oneLine.lineCount);
        assertTrue(oneLine.didExceedMaxLines);
        assertTrue(oneLine.height < layout.height);
    }

    // TextMetrics sizes a style by its sample, ten H's on a line; two such lines are as wide and taller.
    @Test
    public void measuresTheSampleText() {
        ScreenDensity density = ScreenDensity.of(DENSITY);
        long one = TextMetrics.measureSample(TextStyle.DEFAULT, density, null);
        long two = TextMetrics.measurePacked(TextStyle.DEFAULT, density, null, TextMetrics.sampleText + "\n" + TextMetrics.sampleText, 2);
        assertTrue((int) (one >> 32) > 0 && (int) one > 0);
        assertEquals(one >> 32, two >> 32, 1);
        assertTrue((int) two > (int) one);
    }

    static final ResourceFactory SCOPE = new ResourceFactory() {
        @Override
        public MeasureResult create(int width, int height, Map lines, Transform rulers, Transform place) {
            throw new UnsupportedOperationException();
        }

        @Override
        public LayoutDirection getLayoutDirection() {
            return LayoutDirection.Ltr;
        }

        @Override
        public boolean isRightToLeft() {
            return false;
        }

        @Override
        public float getDensity() {
            return 1f;
        }

        @Override
        public float getFontScale() {
            return 1f;
        }
    };

    @Test
    public void fieldLayoutIsKeptAndRestyledWithoutMeasuring() {
        TextLayoutState state = new TextLayoutState();
        AnnotatedText text = new AnnotatedText("a field's text");
        state.paragraphStyleState.setValue(new LayoutParams(() -> text, TextStyle.DEFAULT, true, false, false));
        state.constraintsState.setValue(new MeasureParams(SCOPE, LayoutDirection.Ltr, null, Constraints.of(0, 300, 0, Constraints.INFINITY)));

        ScopeHolder first = (ScopeHolder) state.getValue();
        assertTrue((first.size >> 32) > 0 && (int) first.size > 0);
        assertEquals(1, first.multiParagraph.lineCount);
        assertSame(first, state.getValue());

        TextStyle black = new TextStyle(Colors.BLACK, 0L, null, 0L, 0, 0, 0L, null, ~1);
        state.paragraphStyleState.setValue(new LayoutParams(() -> text, black, true, false, false));
        ScopeHolder restyled = (ScopeHolder) state.getValue();
        assertNotSame(first, restyled);
        assertSame(first.multiParagraph, restyled.multiParagraph);
        assertSame(black, restyled.layoutInput.style);
    }
}
