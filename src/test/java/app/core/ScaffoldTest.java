package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The first commit's scaffold restart block lays the screen out: the top bar at the top, the
// bottom bar at the bottom and the content in the height between them.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScaffoldTest {
    static sb1 text(String s) {
        return (c, changed) -> {
            xo1.d(s, EmptyModifier.INSTANCE, TextStyle.DEFAULT, 1, true, Integer.MAX_VALUE, 1, (Composer) c, 0);
            return Unit.INSTANCE;
        };
    }

    @Test
    public void barsFrameTheContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        rd0 body = new rd0(1, (Function3) (padding, c, changed) -> {
            xo1.d("body", EmptyModifier.INSTANCE, TextStyle.DEFAULT, 1, true, Integer.MAX_VALUE, 1, (Composer) c, 0);
            return Unit.INSTANCE;
        }, false);
        view.setContent((Function2) (c, changed) -> new ContentLambda2(null, text("top"), text("bottom"), null, null, 0, 0L, 0L, null,
                body, 0, 1 | 8 | 16 | 32 | 64 | 128 | 256).invoke(c, 0));
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        LayoutNode top = view.owner.findByText("top");
        LayoutNode content = view.owner.findByText("body");
        LayoutNode bottom = view.owner.findByText("bottom");
        assertEquals(0, IntPacking.low(top.positionInRoot()));
        assertEquals(top.getHeight(), IntPacking.low(content.positionInRoot()));
        assertEquals(view.getHeight(), IntPacking.low(bottom.positionInRoot()) + bottom.getHeight());
    }
}
