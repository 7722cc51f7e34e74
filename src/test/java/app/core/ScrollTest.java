package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A row that the first commit's policy cache arranges, wider than its view, scrolls by a drag and
// stops at its end.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScrollTest {
    ScrollState state;

    @Test
    public void rowScrollsByDragUpToItsEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        view.setContent((Function2) (c, changed) -> {
            Composer composer = (Composer) c;
            state = Scrolling.rememberScrollState(composer);
            BoxMeasurePolicy policy = ComposeCache.rememberCache(Alignment2.start, Alignment.top, composer, 0);
            Layouts.layout(composer, Scrolling.scroll(EmptyModifier.INSTANCE, state, false), policy, (Function2) (c2, ch) -> {
                for (int i = 0; i < 4; i++) {
                    xo1.d("item" + i, androidx.compose.foundation.layout.d.q(EmptyModifier.INSTANCE, 300f), TextStyle.DEFAULT, 1, true, 1, 1, (Composer) c2, 0);
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        int width = view.getWidth();
        float density = activity.getResources().getDisplayMetrics().density;
        int content = Math.round(1200 * density);
        assertTrue(width < content);
        assertEquals(content - width, state.getMaxValue());
        LayoutNode second = view.owner.findByText("item1");
        int start = IntPacking.high(second.positionInRoot());

        drag(view.owner, width - 10f, width - 210f);
        shadowOf(Looper.getMainLooper()).idle();
        view.owner.layoutNow();
        assertEquals(200, state.getValue());
        assertEquals(start - 200, IntPacking.high(second.positionInRoot()));

        drag(view.owner, width - 10f, -100000f);
        shadowOf(Looper.getMainLooper()).idle();
        view.owner.layoutNow();
        assertEquals(content - width, state.getValue());
    }

    private static void drag(ViewConfig owner, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 10f, 0);
        owner.dispatchTouchEvent(down);
        MotionEvent move = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, fromX - 50f, 10f, 0);
        owner.dispatchTouchEvent(move);
        MotionEvent move2 = MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, toX, 10f, 0);
        owner.dispatchTouchEvent(move2);
        MotionEvent up = MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, toX, 10f, 0);
        owner.dispatchTouchEvent(up);
    }
}
