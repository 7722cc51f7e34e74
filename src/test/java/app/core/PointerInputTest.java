package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A tap on a node with a pointerInput modifier reaches its handler: the pointer input node runs
// the handler in its own job and resumes the Kotlin tap detector with each event of its pass.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PointerInputTest {
    @Test
    public void tapReachesTheDetectorAtItsLocalPosition() {
        List<Long> downs = new ArrayList<>();
        // As the first commit's pointer handlers build it: the tap detector runs in the node's event scope.
        FrameTicker detector = new FrameTicker((Transform) position -> {
            downs.add((Long) position);
            return Unit.INSTANCE;
        }, null, 0);
        PointerInputEventHandler handler = (scope, continuation) -> ((PointerInputNode) scope).awaitPointerEvent(detector, continuation);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        view.setContent((Function2) (c, changed) -> {
            Modifier2 tappable = PointerInputs.pointerInput(androidx.compose.foundation.layout.d.q(EmptyModifier.INSTANCE, 300f), Unit.INSTANCE, handler);
            xo1.d("target", tappable, TextStyle.DEFAULT, 1, true, 1, 1, (Composer) c, 0);
            return Unit.INSTANCE;
        });
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        long origin = view.owner.findByText("target").positionInRoot();
        float x = IntPacking.high(origin) + 20f;
        float y = IntPacking.low(origin) + 5f;
        long now = SystemClock.uptimeMillis();
        view.owner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.owner.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, downs.size());
        assertEquals(20f, IntPacking.highFloat(downs.get(0)), 0.01f);
        assertEquals(5f, IntPacking.lowFloat(downs.get(0)), 0.01f);
    }
}
