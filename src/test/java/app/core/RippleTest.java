package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import org.robolectric.annotation.GraphicsMode;

// A clickable with rememberRipple, as the chat list's rows make it, shows the first commit's
// ripple (RippleIndicationFactory) over itself while pressed, in the content colour at the
// pressed alpha, and no longer once the press is released.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RippleTest {
    int clicks;

    @Test
    public void pressDrawsTheRippleUntilRelease() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        view.setContent((Function2) (c, changed) -> {
            Composer composer = (Composer) c;
            Indication ripple = AppHelpers2.rememberRipple(true, 0.0f, composer, 6, 6);
            Modifier2 clickable = androidx.compose.foundation.a.c(androidx.compose.foundation.layout.d.q(EmptyModifier.INSTANCE, 300f), null, ripple, true, null, () -> {
                clicks++;
                return Unit.INSTANCE;
            }, 24);
            xo1.d("row", clickable, TextStyle.DEFAULT, 1, true, 1, 1, composer, 0);
            return Unit.INSTANCE;
        });
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        LayoutNode row = view.owner.findByText("row");
        long origin = row.positionInRoot();
        // A point right of the text, inside the row.
        int x = IntPacking.high(origin) + row.getWidth() - 2;
        int y = IntPacking.low(origin) + 2;
        assertEquals(0, Color.alpha(pixel(view, x, y)));

        long now = SystemClock.uptimeMillis();
        view.owner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        int pressed = pixel(view, x, y);
        // Black content colour at material 3's pressed alpha of 0.1.
        assertEquals(26, Color.alpha(pressed), 1);
        assertEquals(0, Color.red(pressed));

        view.owner.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Color.alpha(pixel(view, x, y)));
        assertEquals(1, clicks);
    }

    static int pixel(ComposeView view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }
}
